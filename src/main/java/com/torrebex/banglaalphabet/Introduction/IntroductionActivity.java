/*
 * Screen that reads a title and three index-aligned arrays (texts, images, sounds) from its intent
 * and shows them in a horizontal carousel. Tapping item i scrolls to it and plays soundResource[i]
 * through a single MediaPlayer, first releasing any sound already playing. A bottom banner is
 * requested only when consent and a remote flag both allow it, and an interstitial is preloaded.
 * Back stops the sound and leaves through InterstitialAdShow.
 */
package com.torrebex.banglaalphabet.Introduction;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.torrebex.banglaalphabet.Ads.GDPRControl;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.Ads.StoreAdData;
import com.torrebex.banglaalphabet.Day.DayAdapter;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

/**
 * Fruits, birds or vegetables in a horizontal carousel, from the same three extras as
 * DaysActivity. A tap brings the item to the centre and plays its sound.
 */
public class IntroductionActivity extends AppCompatActivity {

    /**
     * Holds at most one player at a time, and null while nothing plays.
     */
    MediaPlayer mediaPlayer = null;
    int[] soundResource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        TextView textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);
        textViewToolbarTitle.setText(getIntent().getStringExtra("title"));
        // Indexed by the same positions as the adapter's items, so it must be at least as long as
        // textResource.
        soundResource = getIntent().getIntArrayExtra("soundResource");

        RecyclerView recyclerView = findViewById(R.id.introductionRecyclerView);
        recyclerView.setLayoutManager(new CarouselLayoutManager(this, RecyclerView.HORIZONTAL));
        DayAdapter dayAdapter = new DayAdapter(this, getIntent().getStringArrayExtra("textResource"),
                getIntent().getIntArrayExtra("imageResource"));
        recyclerView.setAdapter(dayAdapter);
        dayAdapter.onItemClickListener(position -> {
            recyclerView.smoothScrollToPosition(position);
            // The previous player is released before a new one is created, so two taps never play
            // at once and the old player's resources are freed.
            releasePlayer();
            mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResource[position]);
            // Releasing on completion frees the player as soon as its sound ends.
            mediaPlayer.setOnCompletionListener(mp -> releasePlayer());
            mediaPlayer.start();
        });

        findViewById(R.id.imageViewBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.imageViewShare).setOnClickListener(view -> Resource.share(this));
        bannerAdImplementation();
        InterstitialAdShow.loadInterstitialAds(this);
    }

    private void bannerAdImplementation() {
        RelativeLayout adContentLayout = findViewById(R.id.adContentLayout);
        // Both gates must pass: stored consent, and the remote flag for this screen's banner.
        if (GDPRControl.canRequestAds(this) && new StoreAdData(getApplicationContext()).isIntroductionBanner()) {
            AdView mAdView = findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The container stays as the layout set it until an ad arrives. A failed load
                    // hides it.
                    adContentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adContentLayout.setVisibility(View.GONE);
                }
            });
        } else {
            // Without permission no request is made and the space is hidden.
            adContentLayout.setVisibility(View.GONE);
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The sound stops before the screen is left. The exit itself is delegated to
        // InterstitialAdShow rather than to the default back handling.
        releasePlayer();
        InterstitialAdShow.showBackInterstitialAds(this);
    }
}
