/*
 * Shows the topics from the knowledge_list array and, on a tap, opens KnowledgeActivity for that
 * topic, showing the shared interstitial first when one is ready. A tap goes from the
 * KnowledgeListAdapter listener to showNextInterstitialAds and then to openTopic, which runs
 * either at once or from the ad's dismiss or show-failure callback. openTopic turns each row index
 * into the extras KnowledgeActivity reads: fragmentPosition picks the fragment, and
 * knowledgeArrayPosition carries the topic data. The ad state lives in static fields of
 * InterstitialAdShow that StoryActivity also reads and resets.
 */
package com.torrebex.banglaalphabet.Knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class KnowledgeList extends AppCompatActivity {

    //region::onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_list);


        //region::toolbar
        // set toolbar title
        TextView textView = findViewById(R.id.textViewToolbarTitle);
        textView.setText(getIntent().getStringExtra("title"));

        // init ImageView
        View imageViewBack = findViewById(R.id.imageViewBack);
        // onBackPressed is overridden below, so this button takes the same interstitial path as
        // the system back press.
        imageViewBack.setOnClickListener(v -> onBackPressed());

        // init ImageView
        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));
        //endregion

        //region::RecyclerView
        recyclerView();
        //endregion

        InterstitialAdShow.loadInterstitialAds(this);
    }
    //endregion

    //region::RecyclerView implementation
    private void recyclerView() {

        KnowledgeListAdapter adapter = new KnowledgeListAdapter(this);

        RecyclerView recyclerView = findViewById(R.id.knowledgeListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Holders capture the listener when they are created, so it must be set before rows are
        // laid out. Setting it here in onCreate comes before the first layout pass.
        adapter.setOnItemClickListener(new KnowledgeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                showNextInterstitialAds(position);
            }
        });
    }
    //endregion

    //region::start Activity when Interstitial ad close
    private void openTopic(int position) {
        // Every row starts with fragmentPosition 3, which KnowledgeActivity treats as the
        // multi-item case. Rows 4 and 5 override it below.
        Intent intent = new Intent(getApplicationContext(), KnowledgeActivity.class);
        intent.putExtra("fragmentPosition", 3);
        // The raw knowledge_list entry is sent as the title, and KnowledgeActivity strips
        // everything up to the first '*'.
        intent.putExtra("title", getResources().getStringArray(R.array.knowledge_list)[position]);

        // Row indices must follow the order of knowledge_list; for example, row 7 sends the
        // bird_knowledge array.
        if (position == 0) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.bangladesh_national));
        } else if (position == 1) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.bangladesh_day));
        } else if (position == 2) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.india_national));
        } else if (position == 3) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.india_day));
        } else if (position == 4) {
            // Row 4 switches to the single-text fragment and sends one String under the same key,
            // which KnowledgeActivity reads with getStringExtra.
            intent.putExtra("fragmentPosition", 1);
            intent.putExtra("knowledgeArrayPosition", getString(R.string.bangladesh_national_song));
        } else if (position == 5) {
            // Row 5 switches to the color fragment and sends no data extra.
            intent.putExtra("fragmentPosition", 2);
        } else if (position == 6) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.kids_english));
        } else if (position == 7) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.bird_knowledge));
        } else if (position == 8) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.animal_knowledge));
        } else if (position == 9) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.fruit_knowledge));
        } else if (position == 10) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.fish_knowledge));
        } else if (position == 11) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.flower_knowledge));
        } else if (position == 12) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.body_knowledge));
        } else if (position == 13) {
            intent.putExtra("knowledgeArrayPosition", getResources().getStringArray(R.array.bangladesh_big));
        }


        // An index above 13 gets here with only the title and fragmentPosition 3, so
        // KnowledgeActivity reads a null array.
        startActivity(intent);

    }
    //endregion

    //region::Ad

    //region::show interstitial ad on item click
    private void showNextInterstitialAds(int position) {
        // A non-null shared ad means one is loaded. Otherwise the topic opens at once, without an
        // ad.
        if (InterstitialAdShow.mInterstitialAd != null) {
            // After show, the topic opens only from one of the two callbacks below, so nothing
            // opens until the ad is dismissed or fails to show.
            InterstitialAdShow.mInterstitialAd.show(KnowledgeList.this);
            InterstitialAdShow.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismissal clears the shared ad, allows a reload and sets NEXT_LOAD_TIME to now
                    // plus SKIP_TIME before opening the topic.
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    // With a SKIP_TIME of 30000, a dismissal at time t sets NEXT_LOAD_TIME to t +
                    // 30000 ms.
                    InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis() + InterstitialAdShow.SKIP_TIME;
                    openTopic(position);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    // On a failed show the shared ad is cleared so the next tap does not reuse it,
                    // and the topic opens.
                    InterstitialAdShow.mInterstitialAd = null;
                    // Unlike dismissal, a failed show leaves NEXT_LOAD_TIME unchanged.
                    InterstitialAdShow.canLoad = true;
                    openTopic(position);
                }
            });
        } else {
            openTopic(position);
        }
    }
    //endregion

    //region::Interstitial Ad call onBackPreed
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this list depends on
        // showBackInterstitialAds.
        InterstitialAdShow.showBackInterstitialAds(this);
    }
    //endregion
    //endregion
}
