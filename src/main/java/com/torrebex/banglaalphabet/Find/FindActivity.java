/*
 * Runs a listening game: each round plays the sound of one randomly chosen item from the current
 * set and shows its text on one of four randomly coloured cards, with three other items from the
 * same set on the remaining cards. Tapping the card whose view id is stored in clickId starts a
 * new round, tapping any other card shakes it and plays a buzz, and the play button repeats the
 * round's sound. Picking a set in the horizontal FindAdapter list swaps textArray and soundArray
 * together and starts a fresh round. mediaPlayer holds one short sound at a time, while
 * backgroundMediaPlayer loops music between onResume and onPause.
 */
package com.torrebex.banglaalphabet.Find;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class FindActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Labels and raw sound ids of the current set; index i of one must match index i of the other,
     * since a round shows textArray[result] and plays soundArray[result].
     */
    String[] textArray;
    int[] soundArray;
    TextView textView1,textView2,textView3,textView4;
    CardView card1,card2,card3,card4;
    ImageView imageViewPlay,imageViewNext;
    /**
     * View id of the card holding this round's answer, set by setFinder and compared in onClick.
     */
    int clickId;
    /**
     * Index into textArray and soundArray of this round's answer.
     */
    int result;

    /**
     * Player for the current short sound; null after a sound completes or after onPause.
     */
    MediaPlayer mediaPlayer = null;
    MediaPlayer backgroundMediaPlayer = null;
    boolean playMusic = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);

        // The starting set is the same one that case 0 of the list listener loads, and FindAdapter
        // highlights position 0 first.
        soundArray = Resource.getBN_b_voice();
        textArray = Resource.getBN_b(getApplicationContext());

        findRecyclerView();
        card1 = findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView4 = findViewById(R.id.textView4);
        imageViewPlay = findViewById(R.id.imageViewPlay);
        imageViewNext = findViewById(R.id.imageViewNext);
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
        textView4.setOnClickListener(this);
        imageViewPlay.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);

        // Runs only after all card and text views are found, because findCalculate writes to them.
        findCalculate();
        bannerAdImplementation();
        InterstitialAdShow.loadInterstitialAds(this);
    }

    private void bannerAdImplementation() {

        final RelativeLayout adContentLayout = findViewById(R.id.adContentLayout);
        StoreAdData adData = new StoreAdData(getApplicationContext());

        // The banner area is hidden when ads may not be requested or the stored setting turns this
        // banner off; otherwise the listener shows it on load and hides it on failure.
        if (!GDPRControl.canRequestAds(this) || !adData.isFindNumberBanner()) {
            adContentLayout.setVisibility(View.GONE);
        }else {

            AdView adView = findViewById(R.id.adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    adContentLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void findRecyclerView() {

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(),RecyclerView.HORIZONTAL,false));

        FindAdapter adapter = new FindAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);

        // Each case swaps both arrays together so their indices stay aligned; a position outside 0
        // to 5 keeps the current set but still starts a new round.
        adapter.setOnItemClickListener((position) -> {

            switch (position){

                case 0:soundArray = Resource.getBN_b_voice();
                    textArray = Resource.getBN_b(getApplicationContext());
                    break;

                case 1:soundArray = Resource.getBN_a_voice();
                    textArray = Resource.getBN_a(getApplicationContext());
                    break;

                case 2:soundArray = Resource.getBN_latter_voice();
                    textArray = Resource.getBN_latter(getApplicationContext());
                    break;

                case 3: soundArray = Resource.getEnglish_voice();
                    textArray = Resource.getEnglish_letter(getApplicationContext());
                    break;

                case 4:soundArray = Resource.getEnglish_number_voice();
                    textArray = Resource.getEnglish_number(getApplicationContext());
                    break;

                case 5:soundArray = Resource.getAscArabic_voice();
                    textArray = getResources().getStringArray(R.array.arabic_asc_raw);
                    break;
            }

            findCalculate();
        });

        playSound(soundArray[0]);
    }


    @Override
    public void onClick(View v) {

        int id = v.getId();

        // The play and next buttons are checked first, and the clickId branch must come before the
        // per-card branches, because clickId always equals one of the four text view ids and the
        // correct card would otherwise shake as a wrong answer.
        if (id == R.id.imageViewPlay) {

            Resource.animation(imageViewPlay,0.6f,1f);
            playSound(soundArray[result]);

        } else if (id == R.id.imageViewNext) {

            Resource.animation(imageViewNext,0.6f,1f);
            findCalculate();

        } else if (id == clickId) {

            findCalculate();

        } else if (id == R.id.textView1) {
            vibrateView(card1);
        } else if (id == R.id.textView2) {
            vibrateView(card2);
        } else if (id == R.id.textView3) {
            vibrateView(card3);
        } else if (id == R.id.textView4) {
            vibrateView(card4);
        }
    }

    /**
     * Starts a new round: the cards grow from zero to full size over 1000, each gets a distinct
     * colour from a shuffled index list, and one card is picked at random as the answer.
     * Resource.getColor() needs at least four entries for the four colour lookups.
     */
    private void findCalculate() {

        //Card
        Resource.scaleView(card1,0f,1f,1000);
        Resource.scaleView(card2,0f,1f,1000);
        Resource.scaleView(card3,0f,1f,1000);
        Resource.scaleView(card4,0f,1f,1000);

        int[] color = Resource.getColor();
        ArrayList<Integer> colorList = shuffledColorIndices();

        card1.setCardBackgroundColor(getResources().getColor(color[colorList.get(0)]));
        card2.setCardBackgroundColor(getResources().getColor(color[colorList.get(1)]));
        card3.setCardBackgroundColor(getResources().getColor(color[colorList.get(2)]));
        card4.setCardBackgroundColor(getResources().getColor(color[colorList.get(3)]));

        Random random = new Random();
        // nextInt(4) gives 0 to 3, so answerCard is 1 to 4; for example 3 makes textView3 the
        // answer and fills textView1, textView4 and textView2 with decoys.
        int answerCard = random.nextInt(4) + 1;

        if (answerCard == 1) {
            setFinder(textView1,textView2,textView3,textView4);

        } else if (answerCard == 2) {
            setFinder(textView2,textView3,textView4,textView1);

        } else if (answerCard == 3) {
            setFinder(textView3,textView1,textView4,textView2);

        } else {
            setFinder(textView4,textView3,textView2,textView1);
        }
    }

    /**
     * Takes the first four indices of a shuffled list: the first becomes the answer and the next
     * three are decoys, so the four shown indices are all different. textArray needs at least four
     * entries, or list.get throws IndexOutOfBoundsException.
     */
    private void setFinder(TextView answerView,TextView otherView1,TextView otherView2,TextView otherView3) {

        ArrayList<Integer> list = shuffledTextIndices();

        clickId = answerView.getId();
        result = list.get(0);

        answerView.setText(textArray[result]);
        otherView1.setText(textArray[list.get(1)]);
        otherView2.setText(textArray[list.get(2)]);
        otherView3.setText(textArray[list.get(3)]);

        // Plays the answer's sound so the player hears which card to find.
        playSound(soundArray[result]);

    }

    /**
     * Keeps at most one short-sound player: a player that is still playing is stopped and released
     * first, and the completion listener releases it and clears the field when a sound ends, so
     * the next call creates a fresh player.
     */
    private void playSound(int voice) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer == null) {

            mediaPlayer = MediaPlayer.create(getApplicationContext(), voice);
            mediaPlayer.setOnCompletionListener(mp -> {
                mediaPlayer.release();
                mediaPlayer = null;
            });
            mediaPlayer.start();
        }
    }

    /**
     * Returns the indices 0 to length − 1 of textArray in random order; a 4-item set could give
     * [2, 0, 3, 1].
     */
    private ArrayList<Integer> shuffledTextIndices() {

        ArrayList<Integer> list = new ArrayList<>();
        for (int i=0; i<textArray.length; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        return list;
    }

    private ArrayList<Integer> shuffledColorIndices() {

        ArrayList<Integer> list = new ArrayList<>();
        for (int i=0; i<Resource.getColor().length; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        return list;
    }

    /**
     * Wrong-answer feedback: shakes the card with the vibrate animation and plays the no sound
     * through playSound, which stops any sound still playing.
     */
    public void vibrateView(View view) {
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.vibrate);
        view.startAnimation(animation);
        playSound(R.raw.no);
    }

    /**
     * Creates the looping music player only when none exists, at volume 0.12 on both channels;
     * onPause releases it, so each resume restarts the music from the beginning.
     */
    private void playBackground() {

        if (backgroundMediaPlayer == null) {
            backgroundMediaPlayer = MediaPlayer.create(FindActivity.this,R.raw.background_1);
            backgroundMediaPlayer.setVolume(0.12f,0.12f);
            backgroundMediaPlayer.setLooping(true);
            backgroundMediaPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Both players are released here, so no sound continues while the screen is in the
        // background, and both fields are null again for the next creation.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (backgroundMediaPlayer != null) {
            if (backgroundMediaPlayer.isPlaying()) {
                backgroundMediaPlayer.stop();
            }
            backgroundMediaPlayer.release();
            backgroundMediaPlayer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        playBackground();
    }

    /**
     * Back handling goes to InterstitialAdShow.showBackInterstitialAds; super.onBackPressed is not
     * called here.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdShow.showBackInterstitialAds(this);
    }
}
