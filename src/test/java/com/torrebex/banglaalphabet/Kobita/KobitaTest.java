/*
 * Drives the poems list and player screens under Robolectric against a local HTTP server whose
 * poem JSON is read from a file and keyed by title. Each test first resets ads and the static poem
 * list that the list screen and the player share. It then opens the list with the title of
 * main-list entry 6. The tests check that a fetch fills the on-device cache and the grid, and that
 * a cache with the same row count is kept. They also check that an error or an offline fetch falls
 * back to the cache or a retry prompt, and that a loaded interstitial runs before a poem opens or
 * the screen is left.
 */
package com.torrebex.banglaalphabet.Kobita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.DB.KobitaDB;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The poems screen (tile 6) against the remote-host stand-in: fetch, cache, grid, player, offline, ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KobitaTest {

    /**
     * Entry 6 of the main list. It is passed as the "title" extra and is expected back in the
     * toolbar and in the retry intent.
     */
    private static final String TITLE = Resource.getMainList()[6];
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Poems the server returns, keyed by title, so a title read from the screen or the shared list
     * leads to its expected audio and image URLs. Poems with the same title keep only the last
     * one.
     */
    private final Map<String, KobitaMode> served = new HashMap<>();

    @Before
    public void reset() throws Exception {
        AppTestSupport.resetAds();
        // The list is static and outlives an activity, so without clearing it an earlier test's
        // poems would still be visible to the next test.
        KobitaListActivity.kobitaArrayList.clear();
        String base = AppTestSupport.startServer().baseUrl();
        String json = new String(Files.readAllBytes(Paths.get(
                "stubs/remote/example-dev/responce/gh-pages/Bangla Alphabet/Poem")), StandardCharsets.UTF_8);
        // The JSON holds a ${base} placeholder. Replacing it with this run's server URL makes the
        // audio and image links in the expected poems match what the screens load.
        for (KobitaMode poem : new Gson().fromJson(json.replace("${base}", base), KobitaMode[].class)) {
            served.put(poem.getTitle(), poem);
        }
    }

    private KobitaListActivity open() {
        Intent intent = new Intent(app, KobitaListActivity.class).putExtra("title", TITLE);
        // setup() runs create, start and resume before the activity is returned.
        return Robolectric.buildActivity(KobitaListActivity.class, intent).setup().get();
    }

    /** Waits (bounded) until the running fetch has refilled the shared list. */
    private static void awaitFetch() {
        // Holds the current first entry by reference. The wait ends when index 0 holds a different
        // object, which happens once the list has been refilled even if the titles are equal. The
        // list must be non-empty on entry, so a cache must already be shown. The wait gives up
        // after 3000 ms.
        KobitaMode first = KobitaListActivity.kobitaArrayList.get(0);
        AppTestSupport.idleUntil(() -> KobitaListActivity.kobitaArrayList.get(0) != first, 3000);
    }

    private List<String> dbTitles() {
        List<String> titles = new ArrayList<>();
        // Column 1 of each row is read as the title. Sorting makes the comparison independent of
        // row order.
        Cursor c = new KobitaDB(app).readKobita();
        while (c.moveToNext()) titles.add(c.getString(1));
        c.close();
        Collections.sort(titles);
        return titles;
    }

    private static List<String> shown(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Reads the attached child views rather than the adapter, so it reports the tiles actually
        // laid out.
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        Collections.sort(titles);
        return titles;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void fetchesCachesShowsAndPlaysPoems() {
        List<String> titles = new ArrayList<>(served.keySet());
        Collections.sort(titles);
        KobitaListActivity list = open();
        assertEquals(TITLE, text(list, R.id.textViewToolbarTitle));
        View spinner = list.findViewById(R.id.loading);
        RecyclerView grid = list.findViewById(R.id.kobitaList);
        // Waits, for at most 5000 ms, until the spinner is hidden and every served poem has a
        // tile.
        assertTrue(AppTestSupport.idleUntil(() -> spinner.getVisibility() == View.GONE
                && grid.getChildCount() == titles.size(), 5000));
        // The fetched poems have also been written to the database cache.
        assertEquals(titles, dbTitles());
        assertEquals(titles, shown(grid));

        // The third tile is chosen. Its adapter position is the player's starting index in the
        // shared list.
        View tile = grid.getChildAt(2);
        int start = grid.getChildAdapterPosition(tile);
        tile.performClick();
        PlayKobitaActivity player = Robolectric.buildActivity(PlayKobitaActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(((TextView) tile.findViewById(R.id.textView)).getText().toString(),
                text(player, R.id.textViewToolbarTitle));

        WebView web = player.findViewById(R.id.webView);
        ImageView previous = player.findViewById(R.id.previousButton);
        int n = titles.size();
        // Steps n+1 times, so the walk wraps from the last poem back to the first and ends on the
        // start again. With n = 5 and start = 2, the indices are 2, 3, 4, 0, 1, 2. At each index
        // the test checks the toolbar, the audio and image sources in the loaded HTML, and the
        // previous button. Only index 0 makes that button unclickable and tinted purple; any other
        // index leaves it clickable and white.
        for (int step = 0; step <= n; step++) {
            int at = (start + step) % n;
            String title = KobitaListActivity.kobitaArrayList.get(at).getTitle();
            KobitaMode poem = served.get(title);
            assertEquals(title, text(player, R.id.textViewToolbarTitle));
            String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
            assertTrue(page.contains("src=\"" + poem.getAudio() + "\""));
            assertTrue(page.contains("src=\"" + poem.getMain_image() + "\""));
            assertEquals(at != 0, previous.isClickable());
            int tint = ContextCompat.getColor(player, at == 0 ? android.R.color.holo_purple : android.R.color.white);
            assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP), previous.getColorFilter());
            player.findViewById(R.id.nextButton).performClick();
        }
        // The last next press moved to (start + 1) mod n, so one previous press returns to the
        // starting poem.
        previous.performClick();
        assertEquals(KobitaListActivity.kobitaArrayList.get(start).getTitle(), text(player, R.id.textViewToolbarTitle));

        // The back arrows finish the player and then the list.
        player.findViewById(R.id.imageViewBack).performClick();
        assertTrue(player.isFinishing());
        list.findViewById(R.id.imageViewBack).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void cacheIsReplacedOnlyWhenTheCountDiffers() {
        KobitaDB db = new KobitaDB(app);
        // Inserting served.size() + 1 rows makes the cached count differ from the fetched count,
        // so the fetch must replace the cache.
        for (int i = 0; i <= served.size(); i++) db.insertKobita("old" + i, "t", "m", "a");
        KobitaListActivity list = open();
        // With cached rows present, the spinner is hidden at once, before the fetch answers.
        assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
        List<String> titles = new ArrayList<>(served.keySet());
        Collections.sort(titles);
        assertTrue(AppTestSupport.idleUntil(() -> dbTitles().equals(titles), 5000));

        ContentValues kept = new ContentValues();
        kept.put(KobitaDB.TITLE, "kept");
        // Renames every cached row while their number stays equal to the served count. Since the
        // counts now match, the next fetch must leave both the rows and the shown titles as
        // "kept".
        db.getWritableDatabase().update(KobitaDB.TABLE_NAME, kept, null, null);
        list = open();
        awaitFetch();
        assertEquals(Collections.nCopies(titles.size(), "kept"), dbTitles());
        assertEquals(Collections.nCopies(titles.size(), "kept"), shown(list.findViewById(R.id.kobitaList)));
    }

    @Test
    public void offlineShowsTheCacheOrAPulsingRetry() throws Exception {
        // An HTTP error with nothing cached shows the retry as well.
        System.setProperty("remote.base.url", AppTestSupport.startServer().baseUrl() + "missing/");
        // The base URL property now points at a path under the server that has no files. The fetch
        // therefore gets an error status rather than a connection failure.
        KobitaListActivity error = open();
        assertTrue(AppTestSupport.idleUntil(() -> error.findViewById(R.id.noInternetLayout).getVisibility() == View.VISIBLE
                && error.findViewById(R.id.loading).getVisibility() == View.GONE, 5000));

        // With the server stopped, the fetch cannot connect, and with an empty cache the retry
        // prompt appears.
        AppTestSupport.serverDown();
        KobitaListActivity list = open();
        View noInternet = list.findViewById(R.id.noInternetLayout);
        assertTrue(AppTestSupport.idleUntil(() -> noInternet.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, list.findViewById(R.id.loading).getVisibility());
        TextView retry = list.findViewById(R.id.noIntenerText);
        // The retry text pulses with a ScaleAnimation that repeats without end.
        Animation pulse = retry.getAnimation();
        assertTrue(pulse instanceof ScaleAnimation);
        assertEquals(Animation.INFINITE, pulse.getRepeatCount());
        // Tapping retry restarts the list screen with the same title and finishes this one.
        retry.performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(KobitaListActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(TITLE, again.getStringExtra("title"));
        assertTrue(list.isFinishing());

        // One cached row while still offline: the grid shows just that row and the retry prompt
        // stays hidden.
        new KobitaDB(app).insertKobita("cached", "t", "m", "a");
        list = open();
        awaitFetch();
        assertEquals(View.GONE, list.findViewById(R.id.noInternetLayout).getVisibility());
        assertEquals(Collections.singletonList("cached"), shown(list.findViewById(R.id.kobitaList)));
    }

    @Test
    public void interstitialComesBeforeOpeningAndLeaving() {
        KobitaListActivity list = open();
        RecyclerView grid = list.findViewById(R.id.kobitaList);
        // Waits for the fetched tiles so that the second one exists.
        assertTrue(AppTestSupport.idleUntil(() -> grid.getChildCount() == served.size(), 5000));
        AppTestSupport.LoadedInterstitial ad = new AppTestSupport.LoadedInterstitial();
        // A loaded ad in the static slot makes the tap go through the ad first.
        InterstitialAdShow.mInterstitialAd = ad;
        grid.getChildAt(1).performClick();
        assertEquals(1, ad.shown);
        assertNull(shadowOf(list).getNextStartedActivity());
        ad.dismiss();
        // Only after dismissal does the player start, with the tapped tile's adapter position as
        // kobitaPosition.
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayKobitaActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(grid.getChildAdapterPosition(grid.getChildAt(1)), play.getIntExtra("kobitaPosition", -1));

        AppTestSupport.LoadedInterstitial back = new AppTestSupport.LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = back;
        // Back with a fresh loaded ad likewise waits for the dismissal before finishing.
        list.findViewById(R.id.imageViewBack).performClick();
        assertEquals(1, back.shown);
        assertFalse(list.isFinishing());
        back.dismiss();
        assertTrue(list.isFinishing());
    }
}
