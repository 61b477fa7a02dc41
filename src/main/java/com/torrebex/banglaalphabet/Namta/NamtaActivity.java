/*
 * Lists the available multiplication tables. Tapping a row opens FullNamtaActivity for that table.
 * If InterstitialAdShow holds a loaded ad, that ad is shown first, and the table opens only from
 * the ad's dismissed or failed callback. Otherwise the table opens at once. The ad reference,
 * canLoad, NEXT_LOAD_TIME and SKIP_TIME are static state shared through InterstitialAdShow, and
 * both ad callbacks update that state before navigating.
 */
package com.torrebex.banglaalphabet.Namta;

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

public class NamtaActivity extends AppCompatActivity {
    TextView textViewToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_namta);
        textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);


        textViewToolbarTitle.setText(getIntent().getStringExtra("title"));


        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        NamtaAdapter adapter = new NamtaAdapter(NamtaActivity.this);
        recyclerView.setAdapter(adapter);
        // The adapter copies its listener into each holder when the holder is created. Rows are
        // inflated on a layout pass that comes after onCreate returns, so they pick up this
        // listener.
        adapter.setOnItemClickListener(position -> {
            showNextInterstitialAds(position);
        });

        findViewById(R.id.imageViewBack).setOnClickListener(v -> {

            // Unlike the system back action, this button finishes directly and does not go through
            // the back-ad helper.
            finish();
        });


        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));

        //  Ad


        InterstitialAdShow.loadInterstitialAds(NamtaActivity.this);

    }

    /**
     * Maps a list position to its table. For example, position 0 gives value 1, a title of entry 1
     * followed by " এর নামতা", and a "namta" extra of 1. These match the label NamtaAdapter shows
     * on that row.
     */
    private void openTable(int position) {
        int value = position + 1;
        String[] stringResource = getResources().getStringArray(R.array.games_letter);

        Intent intent = new Intent(getApplicationContext(), FullNamtaActivity.class);
        intent.putExtra("title", stringResource[value] + " এর নামতা");
        intent.putExtra("namta", value);
        startActivity(intent);
    }


    private void showNextInterstitialAds(int position) {
        if (InterstitialAdShow.mInterstitialAd != null) {
            InterstitialAdShow.mInterstitialAd.show(NamtaActivity.this);
            // openTable is reached only from these callbacks, so the table screen opens after the
            // ad is closed or has failed.
            InterstitialAdShow.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {

                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    // Clearing the shared reference keeps the same ad from showing twice. canLoad
                    // lets a new ad load, and NEXT_LOAD_TIME is set SKIP_TIME past now.
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis() + InterstitialAdShow.SKIP_TIME;
                    openTable(position);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                    // Called when ad fails to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    InterstitialAdShow.mInterstitialAd = null;
                    // Unlike dismissal, a failed show leaves NEXT_LOAD_TIME unchanged.
                    InterstitialAdShow.canLoad = true;
                    openTable(position);
                }


            });
        } else {
            // With no loaded ad, the table opens immediately and the shared ad state is left as it
            // is.
            openTable(position);
        }

    }

    /**
     * super is not called; leaving this screen through system back is left to
     * showBackInterstitialAds.
     */
    @Override
    public void onBackPressed() {

        InterstitialAdShow.showBackInterstitialAds(NamtaActivity.this);

    }
}
