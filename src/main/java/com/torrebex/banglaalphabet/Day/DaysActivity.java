/*
 * Shows a titled two-column grid of captioned images whose text, image and sound arrays all come
 * from the launching Intent, and plays the matching sound when a card is tapped. One MediaPlayer
 * field is shared by the tap handler and onBackPressed. A banner ad is shown only once it loads,
 * and an interstitial is preloaded and offered on back.
 */
package com.torrebex.banglaalphabet.Day;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.GDPRControl;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.Ads.StoreAdData;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class DaysActivity extends AppCompatActivity {

    /**
     * Null whenever no sound is loaded: the tap handler creates it, and completion or back press
     * release it and reset it to null.
     */
    MediaPlayer mediaPlayer = null;
    TextView textViewToolbarTitle;
    String[] textResource;
    int[] imageResource, soundResource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_days);

        textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);
        // The extras textResource, imageResource, soundResource and title must be supplied by the
        // caller, and the image and sound arrays need at least as many entries as the text array.
        textResource = getIntent().getStringArrayExtra("textResource");
        imageResource = getIntent().getIntArrayExtra("imageResource");
        soundResource = getIntent().getIntArrayExtra("soundResource");
        textViewToolbarTitle.setText(getIntent().getStringExtra("title"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Lets the RecyclerView skip measuring itself again when items change, since the grid size
        // never changes.
        recyclerView.setHasFixedSize(true);
        DayAdapter dayAdapter = new DayAdapter(this, textResource, imageResource);
        recyclerView.setAdapter(dayAdapter);

        dayAdapter.onItemClickListener((int position) -> {
            // A sound that is still playing is stopped and released so the new tap can start its
            // own sound.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResource[position]);
                // Each sound plays once; releasing it at the end leaves the field null, so the
                // next tap builds a new player.
                mediaPlayer.setOnCompletionListener((MediaPlayer mediaPlayer) -> {
                    if (this.mediaPlayer != null) {
                        this.mediaPlayer.release();
                        this.mediaPlayer = null;
                    }
                });
                mediaPlayer.start();
            }
        });

        // The toolbar back icon goes through onBackPressed, so it also releases the player and
        // shows the interstitial.
        findViewById(R.id.imageViewBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.imageViewShare).setOnClickListener(view -> Resource.share(this));
        bannerAdImplementation();
        InterstitialAdShow.loadInterstitialAds(this);
    }

    private void bannerAdImplementation() {
        RelativeLayout adContentLayout=findViewById(R.id.adContentLayout);
        StoreAdData adData=new StoreAdData(getApplicationContext());
        // Both consent and the stored per-screen flag must allow ads, or the banner container
        // stays hidden.
        if (GDPRControl.canRequestAds(this) && adData.isDayBanner()) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adContentLayout.setVisibility(View.GONE);
                }
            });

        } else {
            adContentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the player even when it is not playing, then hands control to the interstitial
        // helper.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        InterstitialAdShow.showBackInterstitialAds(this);
    }
}
