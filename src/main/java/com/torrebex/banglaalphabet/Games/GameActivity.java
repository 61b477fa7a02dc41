/*
 * Hosts one game fragment, chosen by the integer extra gamePosition, and keeps media players and a
 * letter array in static fields that game code can reach. onCreate sets up a fullscreen
 * edge-to-edge window and creates effectPlayer. It then picks the fragment, and for some games an
 * orientation or a different string array, before loading interstitial ads and registering a
 * back-press callback. Pause and resume are reported to ActivityTracker.
 */
package com.torrebex.banglaalphabet.Games;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.R;

import defaultgame.DefaultGameFragment;

import games.GameEighteenFragment;
import games.GameFifteenFragment;
import games.GameNineteenFragment;
import games.GameSeventeenFragment;
import games.GameSixteenFragment;
import games.GameTwentyFragment;
import games.GameTwentyTwoFragment;

import helpers.BackPressedCallback;

import linegame.LineGameFragment;
import linegame.LineGameHost;

import tracking.ActivityTracker;

public class GameActivity extends AppCompatActivity implements LineGameHost {
    public Fragment currentFragment;
    public static MediaPlayer gamePlayer;
    public static MediaPlayer answerPlayer;
    public static MediaPlayer wrongAnswerPlayer;
    public static MediaPlayer effectPlayer;
    /**
     * Reset to bn_letter on every onCreate; only game 18 replaces it with games_letter before its
     * fragment is created.
     */
    public static String[] gameStrings;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game_activity);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, systemBars.top, 0, 0);
            return insets;
        });
        effectPlayer = new MediaPlayer();

        /*Game String Array*/
        gameStrings = getResources().getStringArray(R.array.bn_letter);
        // A missing extra gives 11. Values 11, 13 and any value not listed keep
        // DefaultGameFragment.
        int position = getIntent().getIntExtra("gamePosition", 11);
        currentFragment = new DefaultGameFragment();
        if (position == 13) {
            currentFragment = new DefaultGameFragment();
        } else if (position == 15) {
            currentFragment = new GameFifteenFragment();
        } else if (position == 16) {
            currentFragment = new GameSixteenFragment();
        } else if (position == 17) {
            // Requesting an orientation can recreate the activity, and the recreated instance then
            // arrives with a non-null savedInstanceState.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            currentFragment = new GameSeventeenFragment();
        } else if (position == 18) {
            gameStrings = getResources().getStringArray(R.array.games_letter);
            currentFragment = new GameEighteenFragment();
        } else if (position == 19) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            currentFragment = new GameNineteenFragment();
        } else if (position == 20) {
           currentFragment = new GameTwentyFragment();
        } else if (position == 21) {
            currentFragment = new LineGameFragment();
        }else if (position == 22) {
            currentFragment = new GameTwentyTwoFragment();
        }
        // On recreation the FragmentManager restores the fragment it already holds, so the
        // transaction runs only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_details, currentFragment, null);
            transaction.commit();
        }
        InterstitialAdShow.loadInterstitialAds(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,3));
    }

    /**
     * This suppression applies to onPause, the method it annotates.
     */
    @SuppressLint("GestureBackNavigation")


    @Override
    public final void onPause() {
        super.onPause();
        ActivityTracker.onPaused();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // super.onResume runs before the tracker is given this activity.
        ActivityTracker.onResumed(this);
    }
}
