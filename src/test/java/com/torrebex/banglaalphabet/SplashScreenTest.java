/*
 * Tests what SplashScreen stores from the remote ad settings. launch() builds the splash and waits
 * up to 8000 ms for it to start MainActivity. It then reads every StoreAdData flag, the ad load
 * timer and InterstitialAdShow.SKIP_TIME into one list. One test serves a GDPR_Ads file from a
 * local StaticFileServer whose URL is put in the remote.base.url system property. The other takes
 * the server down and expects every flag false and 60000 for both numbers.
 */
package com.torrebex.banglaalphabet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.Ads.StoreAdData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import stubserver.StaticFileServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() {
        // SKIP_TIME is static and a launch can change it, so it is reset before each test. The
        // server-down case then expects 60000 to be kept.
        InterstitialAdShow.SKIP_TIME = 60000;
    }

    /** Launches as the launcher does; returns what StoreAdData and SKIP_TIME then hold. */
    private static List<Object> launch() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 8000));
        assertEquals(".Main.MainActivity", shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
        // Built only after the splash has started MainActivity, so it sees the values the launch
        // left behind.
        StoreAdData d = new StoreAdData(splash);
        return Arrays.asList(d.isMainBanner(), d.isLearnBanner(), d.isFindNumberBanner(), d.isDayBanner(),
                d.isIntroductionBanner(), d.isStoryBanner(), d.isAnimalSoundBanner(), d.isLoadInterstitial(),
                d.getAdLoadTimer(), InterstitialAdShow.SKIP_TIME);
    }

    @Test
    public void launchStoresTheRemoteAdSettingsAndOpensHome() throws Exception {
        // A GDPR_Ads whose values each differ from their neighbours'.
        Path root = Files.createTempDirectory("remote");
        Path ads = root.resolve("example-dev/responce/gh-pages/Bangla Alphabet/GDPR_Ads");
        Files.createDirectories(ads.getParent());
        // Alternating true and false catches any flag read from a neighbour's key. 12345 must then
        // show up twice in the result: once as getAdLoadTimer() and once as SKIP_TIME.
        Files.writeString(ads, "{\"mainBanner\":true,\"learnBanner\":false,\"findNumberBanner\":true,"
                + "\"dayBanner\":false,\"introductionBanner\":true,\"storyBanner\":false,"
                + "\"animalSoundBanner\":true,\"loadInterstitial\":false,\"adLoadTimer\":12345}");
        // Port 0 picks a free port, and baseUrl() reports the port actually bound.
        StaticFileServer server = StaticFileServer.start(root, 0);
        System.setProperty("remote.base.url", server.baseUrl());
        try {
            assertEquals(Arrays.asList(true, false, true, false, true, false, true, false, 12345, 12345), launch());
        } finally {
            // Stopping the server and clearing the property even when the assertion fails keeps
            // later tests from reaching this server.
            server.stop();
            System.clearProperty("remote.base.url");
        }
    }

    @Test
    public void serverDownStoresNothingAndStillOpensHome() {
        AppTestSupport.serverDown();
        assertEquals(Arrays.asList(false, false, false, false, false, false, false, false, 60000, 60000), launch());
    }
}
