/*
 * Shows the pages of LongLearnContent in a ViewPager with one tab per title and plays the raw
 * audio for the page on screen. onCreate builds LongLearnContent for the "position" extra before
 * reading its static titles and audios. The play button, the playing flag and mediaPlayer are
 * shared state: playTrack plays one track for the current page, playFrom chains tracks one after
 * another, and stopPlayback releases the player and resets the icon. Leaving the screen always
 * runs stopPlayback.
 */
package com.torrebex.banglaalphabet.LongLearn;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.google.android.material.tabs.TabLayout;

import data.LongLearnContent;

import androidx.appcompat.app.AppCompatActivity;

import helpers.BackPressedCallback;

import listeners.InsetsListener;

import pager.LongLearnPagerAdapter;

import tabs.TabSelectedListener;

import java.io.IOException;

public class LongLearnActivity extends AppCompatActivity {
    public static final int DEFAULT_PAGE = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    //audio play
    public MediaPlayer mediaPlayer;
    /**
     * Index of the last track requested; it is only written here.
     */
    public int currentIndex = 0;
    public ImageView playButton;
    /**
     * True from a play tap until stopPlayback runs or a playTrack track completes. It decides
     * whether the next tap stops or plays.
     */
    public boolean playing = false;

    /**
     * Plays audios[startIndex] and, when it finishes, calls itself with startIndex + 1, so tracks
     * run in order to the end. Example with three tracks: playFrom(1) plays 1 and 2, then
     * playFrom(3) only resets the player and leaves playing and the icon unchanged.
     */
    public final void playFrom(int startIndex) {
        currentIndex = startIndex;

        // A player released by stopPlayback is null, so a new one is made; otherwise reset returns
        // it to the idle state that setDataSource needs.
        if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
        else mediaPlayer.reset();

        if (currentIndex < LongLearnContent.audios.length) {
            try {
                AssetFileDescriptor afd = getResources().openRawResourceFd(LongLearnContent.audios[currentIndex]);
                if (afd != null) {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    // The descriptor can be closed once setDataSource has returned.
                    afd.close();
                    // prepare runs synchronously and blocks this thread until the track is ready.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(mp -> playFrom(startIndex + 1)); // auto next
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                // A failed open or prepare is only printed: no audio plays and the playing flag is
                // left as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the icon and flag even when no player exists, so it can be called at any time after
     * onCreate has found playButton. Nulling the player makes the next play create a fresh one.
     */
    public final void stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playButton.setImageResource(R.drawable.play_btn);
        playing = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopPlayback();
    }

    /**
     * Plays exactly one track, and index must be below LongLearnContent.audios.length because it
     * is not range-checked. On completion the icon and playing are reset and no further track starts.
     */
    public static void playTrack(LongLearnActivity activity, int index) {
        activity.currentIndex = index;

        if (activity.mediaPlayer != null) {
            // Stops a track still sounding before reset, so a new tap replaces the old audio.
            if (activity.mediaPlayer.isPlaying()) activity.mediaPlayer.stop();
            activity.mediaPlayer.reset();
        } else {
            activity.mediaPlayer = new MediaPlayer();
        }

        try {
            AssetFileDescriptor afd = activity.getResources().openRawResourceFd(LongLearnContent.audios[index]);
            if (afd != null) {
                activity.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                activity.mediaPlayer.prepare();
                activity.mediaPlayer.setOnCompletionListener(mp -> {
                    activity.playButton.setImageResource(R.drawable.play_btn);
                    activity.playing = false;
                });
                activity.mediaPlayer.start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_long_learn);

        View mainView = findViewById(R.id.LongLearn_activity);
        ViewCompat.setOnApplyWindowInsetsListener(mainView,new InsetsListener(18));

        // Falls back to 6 when the launching intent has no "position" extra.
        int position = getIntent().getIntExtra("position", 6);

        // The new object is not kept; only the static LongLearnContent fields are read afterwards.
        new LongLearnContent(this, position);

        viewPager = findViewById(R.id.viewPagerLongLearn);
        tabLayout = findViewById(R.id.tabLayoutLongLearn);

        playButton = findViewById(R.id.play_btn);

        // The flag and pause icon are set before playTrack, so they stay set even if the track
        // fails to open. The visible page index n selects audios[n].
        playButton.setOnClickListener(v -> {
            if (playing) {
                stopPlayback();
            } else {
                playing = true;
                playButton.setImageResource(R.drawable.pause);
                playTrack(this,viewPager.getCurrentItem());
            }
        });

        // PAGER
        viewPager.setOffscreenPageLimit(DEFAULT_PAGE);
        // Swiping pages moves the selected tab along with them.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this,2));

        // Tabs are added in title order, and the adapter's page count is taken from the tab count,
        // so there is one page per title.
        for(String title : LongLearnContent.titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }

        LongLearnPagerAdapter adapter = new LongLearnPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(DEFAULT_PAGE);

        InterstitialAdShow.loadInterstitialAds(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,13));

    }
}
