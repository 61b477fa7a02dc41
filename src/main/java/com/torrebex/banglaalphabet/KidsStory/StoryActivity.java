package com.torrebex.banglaalphabet.KidsStory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Lists story titles. A tap may show a loaded interstitial before opening the story.
 */
public class StoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        //region::TextView
        // set textview text
        ((TextView) findViewById(R.id.textViewToolbarTitle)).setText(getIntent().getStringExtra("title"));
        //endregion

        //region::RecyclerView
        // RecyclerView init
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StoryAdapter adapter = new StoryAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Every tap goes through the ad path. The story opens directly when no
                // interstitial is loaded.
                showNextInterstitialAds(position);

            }
        });
        //endregion

        //region::Toolbar
        // init ImageView
        findViewById(R.id.imageViewBack).setOnClickListener(v -> onBackPressed());

        // init ImageView
        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));
        //endregion


        InterstitialAdShow.loadInterstitialAds(this);
    }

    //region::start Activity when Interstitial ad close
    private void openStory(int position) {
        String[] stringArray = getResources().getStringArray(R.array.storyName);
        Intent intent = new Intent(getApplicationContext(), FullStoryActivity.class);
        // The same position is both the storyName title and the full_story index used by
        // FullStoryActivity.
        intent.putExtra("title", stringArray[position]);
        intent.putExtra("position", position);
        startActivity(intent);
    }
    //endregion

    //region::Ad
    //region::show interstitial ad on item click
    private void showNextInterstitialAds(int position) {
        if (InterstitialAdShow.mInterstitialAd != null) {
            InterstitialAdShow.mInterstitialAd.show(StoryActivity.this);
            InterstitialAdShow.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // On dismissal the shared ad is cleared and reloading is allowed. NEXT_LOAD_TIME
                    // is set to now plus SKIP_TIME, e.g. now + 30000 ms if SKIP_TIME is 30000.
                    // Only then does the story open.
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis() + InterstitialAdShow.SKIP_TIME;
                    openStory(position);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    // A failed show also clears the shared ad and allows a reload, so the next tap
                    // does not reuse this one, and the story opens.
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    openStory(position);
                }
            });
        } else {
            openStory(position);
        }
    }
    //endregion

    //region::Interstitial Ad call onBackPreed
    @Override
    public void onBackPressed() {
        InterstitialAdShow.showBackInterstitialAds(this);
    }
    //endregion
    //endregion
}
