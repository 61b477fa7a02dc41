/*
 * Shows one animal at a time, with its Bengali name and its sound, picked from a horizontal strip
 * of thumbnails. Each tap in the strip reaches the adapter's click listener, which swaps the large
 * image and name, runs the animations and passes the matching sound to playSound. The tap handler,
 * onResume and onBackPressed all share the single mediaPlayer field, which each of them reuses,
 * replaces or releases.
 */
package com.torrebex.banglaalphabet.AnimalSound;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class AnimalSoundActivity extends AppCompatActivity {

    MediaPlayer mediaPlayer;
    /**
     * selected starts at -1, so no real position matches it and the first tap never triggers the
     * repeat-tap branch; finalPosition starts at 0, so onResume on launch plays the first animal's
     * sound.
     */
    int selected = -1, finalPosition = 0;
    /**
     * Makes each new sound play twice: the completion listener restarts it once, then releases it
     * on the second finish.
     */
    boolean isFirstPlay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animamle_sound);

        Resource.whiteStatus(this);

        findRecyclerView();
        bannerAdImplementation();
        InterstitialAdShow.loadInterstitialAds(this);
    }

    /**
     * The banner container is shown only after an ad actually loads, and stays hidden on failure
     * or when consent or the stored flag rule ads out.
     */
    private void bannerAdImplementation() {
        RelativeLayout adContentLayout=findViewById(R.id.adContentLayout);
        StoreAdData adData=new StoreAdData(getApplicationContext());
        if (GDPRControl.canRequestAds(this) && adData.isAnimalSoundBanner()) {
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

    private void findRecyclerView() {
        ImageView imageViewAnimal = findViewById(R.id.imageViewAnimal);
        TextView textViewAnimal = findViewById(R.id.textViewAnimal);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Uses a horizontal, non-reversed list, so the thumbnails scroll sideways in order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        AnimalSoundAdapter adapter = new AnimalSoundAdapter(this, Resource.getAnimalImage());
        recyclerView.setAdapter(adapter);

        // Index 0 matches the adapter's initial highlighted card and onResume's default
        // finalPosition.
        textViewAnimal.setText(getResources().getStringArray(R.array.animal_bangla)[0]);

        // The animal_bangla string array and the sound array are indexed by the same adapter
        // position as the image array, so each needs at least as many entries as there are images.
        adapter.setOnItemClickListener((int position) -> {
            imageViewAnimal.setImageResource(Resource.getAnimalImage()[position]);
            textViewAnimal.setText(getResources().getStringArray(R.array.animal_bangla)[position]);
            Resource.scaleView(imageViewAnimal,0,1,1500);
            if (selected == position) {
                Animation vibrate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.vibrate);
                imageViewAnimal.startAnimation(vibrate);
                vibrate.cancel();
            }

            // A fresh Handler per tap posts the scale animation 3500 ms later, after the 1500 ms
            // grow has finished.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                Animation scale = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
                imageViewAnimal.startAnimation(scale);

            }, 3500);

            // Recorded so that a second tap on the same thumbnail is detected, and so that
            // onResume replays the last chosen sound.
            selected = position;
            finalPosition = position;
            playSound(Resource.getAnimalSound()[position]);
        });
    }

    /**
     * Replaces a sound that is still playing with the new one.
     */
    private void playSound(int sound) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), sound);
            isFirstPlay = true;
            // Trace: on the first finish isFirstPlay is true, so the sound restarts and the flag
            // turns false; on the second finish the player is released and the field is set to
            // null, ready for the next create.
            mediaPlayer.setOnCompletionListener((MediaPlayer mediaPlayer) -> {
                if (this.mediaPlayer != null) {
                    if (isFirstPlay) {
                        this.mediaPlayer.start();
                    } else {
                        this.mediaPlayer.release();
                        this.mediaPlayer = null;
                    }
                    isFirstPlay = false;
                }
            });
            mediaPlayer.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first launch, right after onCreate, so finalPosition 0 is played without a
        // tap.
        playSound(Resource.getAnimalSound()[finalPosition]);
    }

    @Override
    public void onBackPressed() {
        // Stops and releases the player before the interstitial step, so no sound keeps playing
        // behind the ad.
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
