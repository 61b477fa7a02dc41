package com.torrebex.banglaalphabet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StaticFileServer;

/**
 * What the tests share: the remote-host stand-in, media info for Robolectric's MediaPlayer, a
 * bounded wait on the main looper, and a loaded interstitial that exists among the tests alone.
 */
public final class AppTestSupport {

    private static StaticFileServer server;

    /** Starts the stand-in for the remote host once and points the app's base URL setting at it. */
    public static synchronized StaticFileServer startServer() throws IOException {
        if (server == null) server = StaticFileServer.start(Paths.get("stubs/remote"), 0);
        System.setProperty("remote.base.url", server.baseUrl());
        return server;
    }

    /** Points the base URL at a closed port, as when the remote host is down. */
    public static void serverDown() {
        System.setProperty("remote.base.url", "http://127.0.0.1:9/");
    }

    /** Clears the interstitial state that lives in statics across tests. */
    public static void resetAds() {
        InterstitialAdShow.mInterstitialAd = null;
        InterstitialAdShow.canLoad = true;
        InterstitialAdShow.NEXT_LOAD_TIME = 0;
        InterstitialAdShow.SKIP_TIME = 60000;
    }

    /** Robolectric's MediaPlayer plays only media whose info the host knows. */
    public static void mediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Runs the main looper until done says so, for at most timeoutMs. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Back with a loaded interstitial shows it, and the screen finishes only once it is dismissed. */
    public static void assertBackLeavesAfterAd(ComponentActivity activity) {
        LoadedInterstitial ad = new LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, ad.shown);
        assertFalse(activity.isFinishing());
        ad.dismiss();
        assertTrue(activity.isFinishing());
    }

    /** An interstitial that counts its shows; dismiss() plays the user closing it, failToShow() a failed show. */
    public static class LoadedInterstitial extends InterstitialAd {
        public int shown;

        @Override
        public void show(Activity activity) {
            shown++;
        }

        public void dismiss() {
            getFullScreenContentCallback().onAdDismissedFullScreenContent();
        }

        public void failToShow() {
            getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        }
    }
}
