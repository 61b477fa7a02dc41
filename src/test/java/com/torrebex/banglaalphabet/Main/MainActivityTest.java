/*
 * Drives the home screen and the screens it opens: the 23-tile grid, the navigation drawer, the
 * back button with interstitials, settings and the reward screen. Helpers force the grid to lay
 * out every tile, tap a tile and return the started intent, and run the drawer's close animation
 * until it settles. The settings test turns the Arabic switch off and checks that the rebuilt home
 * grid then shows 22 tiles shifted by one entry. Ads are reset before each test, and a loaded
 * interstitial is placed in the static slot where a test needs one.
 */
package com.torrebex.banglaalphabet.Main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.torrebex.banglaalphabet.Ads.GDPRControl;
import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.AppTestSupport.LoadedInterstitial;
import com.torrebex.banglaalphabet.DashActivity;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.torrebex.banglaalphabet.SaveChange;
import com.torrebex.banglaalphabet.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The app's store page. Rating, update and share must all produce exactly this string.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.torrebex.banglaalphabet";
    /**
     * Each prefix ends in a space, so repeating it and splitting on spaces gives one class name
     * per tile.
     */
    static final String L = "Learn.LearnActivity ", D = "Day.DaysActivity ", I = "Introduction.IntroductionActivity ";
    /**
     * 23 entries indexed like the main list: 0-5 Learn, 6 Kobita, 7 Math, 8 Draw, 9 Knowledge, 10
     * Find, 11-16 Day, 17 Namta, 18-20 Introduction, 21 KidsStory and 22 AnimalSound.
     */
    static final String[] SCREENS = (L + L + L + L + L + L + "Kobita.KobitaListActivity Math.MathListActivity "
            + "DrawActivity Knowledge.KnowledgeList Find.FindActivity " + D + D + D + D + D + D
            + "Namta.NamtaActivity " + I + I + I + "KidsStory.StoryActivity AnimalSound.AnimalSoundActivity").split(" ");

    MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.resetAds();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static View tile(MainActivity main, int p) {
        RecyclerView grid = main.findViewById(R.id.mainRecyclerView);
        // An exact 720 by 10000 pixel measure and layout gives every tile a bound view holder, so
        // any position can be looked up without scrolling.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 10000);
        return grid.findViewHolderForAdapterPosition(p).itemView;
    }

    public static Intent tap(MainActivity main, int p) {
        tile(main, p).performClick();
        // Returns null when the tap started nothing, for example while an ad is showing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Each of count tiles shows its list entry and opens that entry's screen, titled with the tile. */
    static void checkTiles(MainActivity main, int count) {
        assertEquals(count, ((RecyclerView) main.findViewById(R.id.mainRecyclerView)).getAdapter().getItemCount());
        for (int p = 0; p < count; p++) {
            // Maps a tile to its main-list entry by counting from the end. With 23 tiles i equals
            // p; with 22 the first entry is dropped, so tile 0 is entry 1. Entries below 6 also
            // carry their index as the position extra; the others carry none, which reads as -1.
            int i = p + 23 - count;
            String text = ((TextView) tile(main, p).findViewById(R.id.textView)).getText().toString();
            Intent it = tap(main, p);
            assertEquals(Resource.getMainList()[i], text);
            assertEquals("com.torrebex.banglaalphabet." + SCREENS[i], it.getComponent().getClassName());
            assertEquals(text, it.getStringExtra("title"));
            assertEquals(i < 6 ? i : -1, it.getIntExtra("position", -1));
        }
    }

    static boolean settled(DrawerLayout drawer) {
        // Advances the looper in 20 ms steps and drives the drawer's scroller, at most 200 times
        // (4 s), until the drawer is closed.
        for (int k = 0; k < 200 && drawer.isDrawerOpen(GravityCompat.START); k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    String started() {
        // Consumes the next started intent. getShortClassName gives the class relative to the app
        // package, with a leading dot.
        return shadowOf(main).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeAsksConsentAndEachTileOpensItsScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        // After the first idle, the consent state already allows ad requests.
        assertTrue(GDPRControl.canRequestAds(main));
        checkTiles(main, 23);
    }

    @Test
    public void backClosesDrawerThenShowsLoadedAdOrFinishes() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation, so the first back press only has to close it.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        assertTrue(settled(drawer));
        assertFalse(main.isFinishing());

        LoadedInterstitial ad = new LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        main.onBackPressed();
        assertEquals(1, ad.shown);
        assertNull(shadowOf(main).getNextStartedActivity());
        ad.dismiss();
        assertEquals(".DashActivity", started());
        // Dismissal also pushes the next ad load more than 50 s into the future.
        assertTrue(InterstitialAdShow.NEXT_LOAD_TIME > System.currentTimeMillis() + 50000);

        ad = new LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        // A tile tap with a loaded ad starts nothing until the ad is dismissed.
        assertNull(tap(main, 6));
        ad.dismiss();
        assertEquals(".Kobita.KobitaListActivity", started());

        // A further back press, with no new ad assigned, finishes the home screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** Taps a drawer item; the drawer closes. */
    Intent nav(int id) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // performIdentifierAction runs the item as if it were tapped. The wait that follows
        // requires the item's handler to close the drawer.
        drawer.openDrawer(GravityCompat.START, false);
        ((NavigationView) main.findViewById(R.id.nav_menu)).getMenu().performIdentifierAction(id, 0);
        assertTrue(settled(drawer));
        return shadowOf(main).getNextStartedActivity();
    }

    String view(int id) {
        // The data URI string of the intent the item started.
        return nav(id).getDataString();
    }

    static void rateOpensStore(Activity a) {
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // The rating button dismisses the dialog and opens the store page.
        rating.findViewById(R.id.ratingBtn).performClick();
        assertFalse(rating.isShowing());
        assertEquals(STORE, shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void drawerItems() {
        // About starts nothing directly; its rating button swaps the about dialog for the rating
        // dialog.
        assertNull(nav(R.id.nav_about));
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.ratingBtnId).performClick();
        assertFalse(about.isShowing());
        rateOpensStore(main);
        // Feedback and rate both open the same rating dialog.
        assertNull(nav(R.id.nav_feedback));
        rateOpensStore(main);
        assertNull(nav(R.id.nav_rate));
        rateOpensStore(main);

        // The social and developer links are checked by prefix only, while the photo-sharing
        // link's intent is pinned to its app package.
        assertTrue(view(R.id.nav_facebook).startsWith("https://www.facebook.com/"));
        Intent insta = nav(R.id.nav_instagram);
        assertEquals("com.instagram.android", insta.getPackage());
        assertTrue(view(R.id.nav_more).startsWith("https://play.google.com/store/apps/dev?id="));
        assertEquals(main.getString(R.string.privacy), view(R.id.nav_privacy));
        // Once decoded, the problem report is a mailto URI with an address and non-empty subject
        // and body parameters.
        assertTrue(Uri.decode(view(R.id.nav_problem)).matches("(?s)mailto:[^?]+@[^?]+\\?&subject=.+&body=.+"));
        assertEquals(STORE, view(R.id.nav_update));
        // Share wraps a text intent in a chooser. The text is the share string, a space, the store
        // page and a newline.
        Intent chooser = nav(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.share_full) + " " + STORE + "\n",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Without the Instagram app, any handler of the link opens it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes unresolvable intents fail to start. Registering a
        // browser-like handler for the link's view intent lets the item fall back to an intent
        // with no package.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, insta.getData()), browser);
        assertNull(nav(R.id.nav_instagram).getPackage());
        // Without a mail app, report-problem leaves the home screen as it is.
        assertNull(nav(R.id.nav_problem));
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsArabicSwitchPersistsAndHomeGridFollows() {
        Intent open = nav(R.id.nav_setting);
        // Opening settings finishes the home screen, which is later rebuilt from the intent
        // started by settings' back button.
        assertTrue(main.isFinishing());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        Switch arabic = setting.findViewById(R.id.switchArabic);
        // The Arabic switch starts on, and one tap stores it as off.
        assertTrue(arabic.isChecked());
        arabic.performClick();
        assertFalse(SaveChange.isArabicChecked(setting));

        // A new settings activity reads the stored value back and shows the switch off.
        setting = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        assertFalse(((Switch) setting.findViewById(R.id.switchArabic)).isChecked());
        setting.findViewById(R.id.imageViewShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(setting).getNextStartedActivity().getAction());
        setting.findViewById(R.id.imageViewBack).performClick();
        assertTrue(setting.isFinishing());
        Intent home = shadowOf(setting).getNextStartedActivity();
        // With Arabic off, the home grid has 22 tiles, so every tile maps to the main-list entry
        // one further on.
        checkTiles(Robolectric.buildActivity(MainActivity.class, home).setup().get(), 22);
    }

    @Test
    public void rewardOpensDashWhoseFeedbackRatesAndNotNowFinishes() {
        // The reward button starts the dash screen, which is built here from the captured intent.
        main.findViewById(R.id.rewardLottieButton).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        DashActivity dash = Robolectric.buildActivity(DashActivity.class, open).setup().get();
        dash.findViewById(R.id.giveFeedback).performClick();
        rateOpensStore(dash);
        // A second feedback dialog, closed with its close button, starts nothing.
        dash.findViewById(R.id.giveFeedback).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.feedbackClose).performClick();
        assertFalse(rating.isShowing());
        assertNull(shadowOf(dash).getNextStartedActivity());
        // Not now finishes the dash screen.
        dash.findViewById(R.id.notNow).performClick();
        assertTrue(dash.isFinishing());
    }
}
