/*
 * Shows one chosen list of letters or numbers as a three-column grid and plays the matching sound
 * when an item is tapped. The list index arrives in the intent and picks, through Resource, a
 * string array for the adapter and a parallel array of sound resources. A tap either plays that
 * one sound or, in auto-play mode, starts a chain that plays each following sound in turn while
 * highlighting and scrolling to it. The single MediaPlayer field is shared by every playback path,
 * and each path releases the old player before making a new one. The screen also loads a banner
 * and an interstitial ad.
 */
package com.torrebex.banglaalphabet.Learn;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class LearnActivity extends AppCompatActivity {

    String[] arrayString;
    /**
     * Sound resource ids in the same order as arrayString, so item i plays arraySound[i]; the
     * field is static, so it is shared by every instance of this screen.
     */
    static int[] arraySound;
    LearnAdapter learnAdapter;
    TextView titleTextView;
    /**
     * Index where auto-play resumes; after a full run it equals arraySound.length.
     */
    int lastPlay = 0;
    RecyclerView recyclerView;
    ImageView imageViewAutoPilot;
    // 401 means the items have no secondary text
    int contentPosition = 401;
    private MediaPlayer mediaPlayer = null;
    int position;
    boolean smallLetters = false;
    boolean autoPilot = false;
    LinearLayout capitalSmallerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);

        // Index of the chosen list, 0 if the extra is missing; it also indexes the toolbar titles.
        position = getIntent().getIntExtra("position", 0);

        // selected is static on the adapter and keeps its value from an earlier visit, so it is
        // reset to -1 to start with no highlighted item.
        LearnAdapter.selected = -1;
        titleTextView = findViewById(R.id.textViewToolbarTitle);
        imageViewAutoPilot = findViewById(R.id.imageViewAutoPilot);
        titleTextView.setText(Resource.getMainList()[position]);


        // Only indexes 0, 3 and 5 copy the index into contentPosition, which makes the adapter
        // load and show second-line text; other indexes keep 401. An index above 5 leaves both
        // arrays unset.
        if (position == 0) {
            arrayString = Resource.getArabic_raw(getApplicationContext());
            arraySound = Resource.getArabic_voice();
            imageViewAutoPilot.setVisibility(View.GONE);
            contentPosition = position;


        } else if (position == 1) {
            arrayString = Resource.getBN_a(getApplicationContext());
            arraySound = Resource.getBN_a_voice();

        } else if (position == 2) {
            arrayString = Resource.getBN_b(getApplicationContext());
            arraySound = Resource.getBN_b_voice();


        } else if (position == 3) {
            contentPosition = position;
            arrayString = Resource.getBN_latter(getApplicationContext());
            arraySound = Resource.getBN_latter_voice();


        } else if (position == 4) {
            arrayString = Resource.getEnglish_letter(getApplicationContext());
            arraySound = Resource.getEnglish_voice();
            enAlphabet();


        } else if (position == 5) {
            contentPosition = position;
            arrayString = Resource.getEnglish_number(getApplicationContext());
            arraySound = Resource.getEnglish_number_voice();

        }


        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLayoutManager(gridLayoutManager);

        learnAdapter = new LearnAdapter(this, arrayString, contentPosition);
        recyclerView.setAdapter(learnAdapter);
        // The auto-play flag decides whether a tap starts a chain from that item or plays just
        // that item.
        learnAdapter.onItemClickListener(new LearnAdapter.OnclickListener() {
            @Override
            public void onClick(int position) {
                if (autoPilot) {
                    autoPilot(position);
                } else {
                    singlePilot(position);
                }

            }
        });

        findViewById(R.id.imageViewBack).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));

        imageViewAutoPilot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stopping auto-play releases the player, and with it the completion listener that
                // drives the chain, so no further items play.
                if (autoPilot) {

                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    imageViewAutoPilot.setImageResource(R.drawable.play_icon);
                } else {
                    // A finished chain leaves lastPlay at the array length, for example 26 for 26
                    // sounds, so the next start goes back to item 0.
                    if (lastPlay == arraySound.length) {
                        lastPlay = 0;
                    }
                    autoPilot(lastPlay);
                    imageViewAutoPilot.setImageResource(R.drawable.pause_icon);
                }
                // The flag flips only after the branch, so each branch sees the mode that was
                // active before the button was pressed.
                autoPilot = !autoPilot;
            }
        });


        bannerAdImplementation();
        InterstitialAdShow.loadInterstitialAds(this);

    }

    /**
     * Shows the case toggle and swaps the adapter's text between the two letter arrays on each
     * press; the sound array stays the same.
     */
    private void enAlphabet() {
        capitalSmallerLayout = findViewById(R.id.capitalSmallerLayout);
        capitalSmallerLayout.setVisibility(View.VISIBLE);
        capitalSmallerLayout.setOnClickListener(view -> {
            if (smallLetters) {
                arrayString = Resource.getEnglish_letter(getApplicationContext());
            } else {
                arrayString = Resource.getSmallEnglish_letter(getApplicationContext());
            }
            smallLetters = !smallLetters;
            // The adapter reads its static arrayText in getItemCount and onBindViewHolder, so the
            // new array must be assigned before the refresh.
            LearnAdapter.arrayText = arrayString;
            learnAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Plays one sound and, on completion, calls itself with the next index, walking the list to
     * its end. With 3 sounds, starting at 0 plays 0, 1 and 2; the call with index 3 falls to the
     * else branch and only releases the player.
     */
    private void autoPilot(int position) {
        lastPlay = position;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (arraySound.length > position) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), arraySound[position]);
            int newPosition = position + 1;
            // newPosition is captured here because the listener runs later, after the field state
            // may have changed.
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {

                autoPilot(newPosition);
                // When the last sound has finished, the recursive call has already released the
                // player, so only the button and flag are reset and the grid returns to the top.
                if (arraySound.length == newPosition) {

                    autoPilot = false;
                    imageViewAutoPilot.setImageResource(R.drawable.play_icon);
                    recyclerView.smoothScrollToPosition(0);

                } else {
                    recyclerView.scrollToPosition(newPosition);


                }
                // Highlights the item now playing; at the end this equals the array length, so no
                // item matches and the highlight clears.
                LearnAdapter.selected = newPosition;
                learnAdapter.notifyDataSetChanged();


            });
            mediaPlayer.start();
        } else {

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }

        }


    }


    /**
     * Plays only the tapped sound. A player that is still playing is stopped and released first; a
     * new one is created only when the field is null.
     */
    private void singlePilot(int position) {
        lastPlay = position;

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), arraySound[position]);
            // Releasing and clearing the field on completion lets the next tap create a fresh
            // player.
            mediaPlayer.setOnCompletionListener(player -> {

                mediaPlayer.release();
                mediaPlayer = null;

            });
            mediaPlayer.start();
        }
    }


    /**
     * The ad container stays hidden unless ads may be requested and the stored learn-banner flag
     * is set; it becomes visible only once an ad has loaded.
     */
    private void bannerAdImplementation() {

        final RelativeLayout adContentLayout = findViewById(R.id.adContentLayout);

        StoreAdData storeAdData = new StoreAdData(getApplicationContext());
        if (GDPRControl.canRequestAds(this) && storeAdData.isLearnBanner()) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adContentLayout.setVisibility(View.GONE);
                }
            });
        } else {
            adContentLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Releasing the player here also ends any auto-play chain, because its completion listener
     * goes with the player.
     */
    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    /**
     * Runs after onCreate too, so the screen always opens or returns in single-play mode with the
     * play icon.
     */
    @Override
    protected void onResume() {
        autoPilot = false;
        imageViewAutoPilot.setImageResource(R.drawable.play_icon);
        super.onResume();
    }

    /**
     * Releases the player before handing control to the back-interstitial helper.
     */
    @Override
    public void onBackPressed() {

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
