/*
 * Covers the two knowledge list screens and KnowledgeActivity, which hosts a text fragment, a
 * colour grid or a speaking list depending on the topic. A custom TextToSpeech shadow lets the
 * test decide what isSpeaking reports, and its static flag and the ad statics are reset before
 * each test. The helpers scroll a RecyclerView to a position before clicking, open a topic by
 * following the started intent, and recreate an activity to check that one fragment survives.
 * Topic text is a title and a body split at the first '*', and the tests read both halves from the
 * same string resource.
 */
package com.torrebex.banglaalphabet.Knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.Main.MainActivity;
import com.torrebex.banglaalphabet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** Both knowledge lists and the three fragments KnowledgeActivity hosts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = KnowledgeTest.SpeakingTts.class)
public class KnowledgeTest {

    /** Robolectric has no speech engine: isSpeaking() answers what the test says. */
    @Implements(TextToSpeech.class)
    public static class SpeakingTts extends ShadowTextToSpeech {
        /**
         * Static because Robolectric creates the shadow instance itself; the test sets it between
         * clicks to steer the speaking list's play or stop choice.
         */
        static boolean speaking;

        /**
         * Replaces the framework method on every TextToSpeech while this shadow is listed in the
         * class Config.
         */
        @Implementation
        protected boolean isSpeaking() {
            return speaking;
        }
    }

    @Before
    public void reset() {
        AppTestSupport.resetAds();
        SpeakingTts.speaking = false;
    }

    /**
     * Scrolls first and idles so the view holder exists, then returns the row's root view.
     */
    private static View row(Activity a, int id, int pos) {
        RecyclerView rv = a.findViewById(id);
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Clicks the row and builds KnowledgeActivity from the intent it started, so the click must
     * start the activity at once, with no interstitial holding it back.
     */
    private static KnowledgeActivity open(Activity list, int id, int pos) {
        row(list, id, pos).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(KnowledgeActivity.class, next).setup().get();
    }

    /** Recreates a as a rotation does: one fragment stays, and it finds its text again. */
    private static KnowledgeActivity rotate(KnowledgeActivity a) {
        // recreate() tears the activity down and rebuilds it as a configuration change would; a
        // second fragment added on recreation fails the count.
        KnowledgeActivity r = Robolectric.buildActivity(KnowledgeActivity.class, a.getIntent()).setup().recreate().get();
        assertEquals(1, r.getSupportFragmentManager().getFragments().size());
        return r;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id of a speaking row's play or pause drawable.
     */
    private static int icon(Activity a, int pos) {
        ImageView v = row(a, R.id.knowledgeRecyclerView, pos).findViewById(R.id.speechIcon);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeTileOpensTopicsInTheirFragments() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home tile 9 opens KnowledgeList.
        row(main, R.id.mainRecyclerView, 9).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        KnowledgeList list = Robolectric.buildActivity(KnowledgeList.class, intent).setup().get();
        assertEquals("সাধারণ জ্ঞান", text(list, R.id.textViewToolbarTitle));
        // 14 topics here; home_btn is hidden on this list, while the other list shows it.
        assertEquals(14, ((RecyclerView) list.findViewById(R.id.knowledgeListRecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.home_btn).getVisibility());

        // A loaded interstitial shows first; the topic opens when the user closes it.
        AppTestSupport.LoadedInterstitial ad = new AppTestSupport.LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        row(list, R.id.knowledgeListRecyclerView, 4).performClick();
        assertEquals(1, ad.shown);
        // peek leaves the queue as it is and finds nothing, so the intent started on dismissal is
        // the one get reads below.
        assertNull(shadowOf(list).peekNextStartedActivity());
        ad.dismiss();
        KnowledgeActivity song = Robolectric.buildActivity(KnowledgeActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("জাতীয় সংগীত", text(song, R.id.textViewToolbarTitle));
        String full = list.getString(R.string.bangladesh_national_song);
        // The string resource holds the title and the body separated by the first '*', and each
        // part must show in its own view.
        assertEquals(full.substring(0, full.indexOf('*')), text(song, R.id.titleTextView));
        assertEquals(full.substring(full.indexOf('*') + 1), text(song, R.id.fullTextView));
        // One that fails to show opens the topic all the same.
        ad = new AppTestSupport.LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        row(list, R.id.knowledgeListRecyclerView, 4).performClick();
        // A failed show takes the same path as a dismissal and starts the topic.
        ad.failToShow();
        assertEquals(KnowledgeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Position 5 opens the colour grid, laid out in two columns.
        KnowledgeActivity colors = open(list, R.id.knowledgeListRecyclerView, 5);
        RecyclerView grid = colors.findViewById(R.id.colorRecyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View red = row(colors, R.id.colorRecyclerView, 0);
        assertEquals("লাল", text(red, R.id.colorTextView));
        // The first cell's background must be a ColorDrawable of exactly that parsed colour.
        assertEquals(Color.parseColor("#F44336"), ((ColorDrawable) red.getBackground()).getColor());
        // Cell 3's root view is itself the TextView, and its text must be black.
        assertEquals(Color.BLACK, ((TextView) row(colors, R.id.colorRecyclerView, 3)).getCurrentTextColor());

        KnowledgeActivity fruits = open(list, R.id.knowledgeListRecyclerView, 9);
        assertEquals("ফলের নাম", text(fruits, R.id.textViewToolbarTitle));
        row(fruits, R.id.knowledgeRecyclerView, 2).performClick();
        // The tapped row's text goes to the last TextToSpeech created, the one the speaking list
        // made.
        assertEquals(list.getResources().getStringArray(R.array.fruit_knowledge)[2],
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void rowSpeaksStopsOnSecondTapAndEndRestoresPlay() {
        String[] rows = {"Mango", "Apple", "Rose"};
        // Extras built by hand. The toolbar shows only the part of title after '*',
        // fragmentPosition 3 picks the speaking list, and the rows come from the string-array
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class)
                .putExtra("title", "1*Fruits").putExtra("fragmentPosition", 3).putExtra("knowledgeArrayPosition", rows);
        KnowledgeActivity a = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().get();
        assertEquals("Fruits", text(a, R.id.textViewToolbarTitle));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        ShadowTextToSpeech speech = shadowOf(tts);
        // The shadow never reports init on its own, so it is fired here; the list must set English
        // on success.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, speech.getCurrentLanguage());

        // isSpeaking reports true from here on; even so, the first tap on row 1 must speak.
        SpeakingTts.speaking = true;
        row(a, R.id.knowledgeRecyclerView, 1).performClick();
        assertEquals("Apple", speech.getLastSpokenText());
        // The rate is read from the framework's private mParams bundle by reflection; the expected
        // stored value is 85.
        assertEquals(85, ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        // Only the speaking row shows the pause icon, and the other rows keep play.
        assertEquals(R.drawable.pause_icon, icon(a, 1));
        assertEquals(R.drawable.play_icon, icon(a, 0));

        // Another row while speaking speaks that row; the same row again stops it.
        row(a, R.id.knowledgeRecyclerView, 2).performClick();
        assertEquals("Rose", speech.getLastSpokenText());
        row(a, R.id.knowledgeRecyclerView, 2).performClick();
        assertTrue(speech.isStopped());
        // The stopping tap adds no spoken text, so only Apple and Rose are recorded.
        assertEquals(2, speech.getSpokenTextList().size());
        // The icon does not change on the stop tap itself; it waits for the utterance listener.
        assertEquals(R.drawable.pause_icon, icon(a, 2));

        SpeakingTts.speaking = false;
        // Firing onStop by hand while isSpeaking is false is what turns row 2 back to play; the
        // utterance id passed is not checked.
        speech.getUtteranceProgressListener().onStop("SOME MESSAGE", true);
        assertEquals(R.drawable.play_icon, icon(a, 2));
    }

    @Test
    public void secondListOpensTopicsAndLeaves() {
        // This list shows the title extra as given, with no '*' split.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeListActivity.class).putExtra("title", "T");
        KnowledgeListActivity list = Robolectric.buildActivity(KnowledgeListActivity.class, intent).setup().get();
        assertEquals("T", text(list, R.id.knowledge_title_text));
        String[] topics = list.getResources().getStringArray(R.array.knowledge_string);
        // Position 10 needs a scroll, and its text must equal topics[10].
        assertEquals(topics[10], text(row(list, R.id.recycleView, 10), R.id.knowledgeItemTextView));
        assertEquals(View.VISIBLE, list.findViewById(R.id.home_btn).getVisibility());

        // Each opened topic is recreated once, to check that its fragment survives and still shows
        // its text.
        KnowledgeActivity months = rotate(open(list, R.id.recycleView, 2));
        String full = list.getString(R.string.month_banglish);
        // The toolbar takes the topic name from the list array, while the body comes from the
        // month_banglish resource.
        assertEquals(topics[2], text(months, R.id.textViewToolbarTitle));
        assertEquals(full.substring(0, full.indexOf('*')), text(months, R.id.titleTextView));
        assertEquals(full.substring(full.indexOf('*') + 1), text(months, R.id.fullTextView));

        KnowledgeActivity english = rotate(open(list, R.id.recycleView, 3));
        RecyclerView rows = english.findViewById(R.id.knowledgeRecyclerView);
        // Position 3 opens a 12-row speaking list whose first row reads January.
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals("January", text(row(english, R.id.knowledgeRecyclerView, 0), R.id.knowledgeTextView));

        list.findViewById(R.id.home_btn).performClick();
        Intent home = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, so other flags may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Back shows a loaded interstitial first and finishes when it is closed.
        AppTestSupport.assertBackLeavesAfterAd(list);
    }
}
