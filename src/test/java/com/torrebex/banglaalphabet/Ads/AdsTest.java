/*
 * Robolectric tests that check the gates on banner and interstitial ad requests. Each test starts
 * from reset static InterstitialAdShow state, a freshly set-up MainActivity and the intent that
 * tile 11 opens. A request is detected by its side effects: a no-fill answer hides the banner
 * container, and an interstitial load clears canLoad until its answer sets it again.
 */
package com.torrebex.banglaalphabet.Ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torrebex.banglaalphabet.Day.DaysActivity;
import com.torrebex.banglaalphabet.Main.MainActivity;
import com.torrebex.banglaalphabet.Main.MainActivityTest;
import com.torrebex.banglaalphabet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    MainActivity main;
    StoreAdData data;
    Intent days;

    @Before
    public void setUp() {
        // These statics outlive a single test, so they are reset to allow loading.
        InterstitialAdShow.mInterstitialAd = null;
        InterstitialAdShow.canLoad = true;
        InterstitialAdShow.NEXT_LOAD_TIME = 0;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        data = new StoreAdData(main);
        days = MainActivityTest.tap(main, 11);
    }

    static void idle() {
        // Runs every task queued on the main looper, including ad callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DaysActivity (tile 11) stands for every screen's banner. */
    @Test
    public void bannerRequestedOnlyWhenConsentAndRemoteFlagAllow() {
        // Each pair is {consent, remote flag}: consent only, flag only, then both.
        for (boolean[] c : new boolean[][] {{false, true}, {true, false}, {true, true}}) {
            GDPRControl.saveCanRequestAds(main, c[0]);
            data.saveDayBanner(c[1]);
            View box = Robolectric.buildActivity(DaysActivity.class, days).create().get().findViewById(R.id.adContentLayout);
            // The container starts hidden in every case.
            assertEquals(View.GONE, box.getVisibility());
            // A request shows by its "no fill" answer hiding the container again.
            box.setVisibility(View.VISIBLE);
            idle();
            // For {true, true} a request was made, its failure hid the container again, and the
            // result is GONE. In the other two cases no request was made, so it stays VISIBLE.
            assertEquals(c[0] && c[1] ? View.GONE : View.VISIBLE, box.getVisibility());
        }
    }

    /** Whether a load starts (it clears canLoad; the no-fill answer sets it again). */
    boolean loads() {
        InterstitialAdShow.loadInterstitialAds(main);
        boolean started = !InterstitialAdShow.canLoad;
        idle();
        return started;
    }

    @Test
    public void interstitialLoadsOnlyWhenAllFourGatesPass() {
        // The four gates are checked in turn: the remote flag, NEXT_LOAD_TIME still in the future,
        // consent, and canLoad.
        data.saveLoadInterstitial(false);
        assertFalse(loads());
        data.saveLoadInterstitial(true);
        InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis() + 60000;
        assertFalse(loads());
        InterstitialAdShow.NEXT_LOAD_TIME = 0;
        GDPRControl.saveCanRequestAds(main, false);
        assertFalse(loads());
        GDPRControl.saveCanRequestAds(main, true);
        // With canLoad already false, loads() cannot tell whether anything started, so the test
        // checks instead that canLoad stays false.
        InterstitialAdShow.canLoad = false;
        loads();
        assertFalse(InterstitialAdShow.canLoad);
        InterstitialAdShow.canLoad = true;
        // With every gate open a load starts, and its no-fill answer sets canLoad again and leaves
        // no ad stored.
        assertTrue(loads());
        assertTrue(InterstitialAdShow.canLoad);
        assertNull(InterstitialAdShow.mInterstitialAd);
    }
}
