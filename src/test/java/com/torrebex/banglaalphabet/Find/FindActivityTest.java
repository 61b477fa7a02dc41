/*
 * Checks the listening quiz launched as tile 10, where a sound plays and four coloured cards offer
 * letters from the current set. A create listener records every MediaPlayer, and lastSound walks
 * back past background-music players to find the latest prompt or feedback sound. round maps that
 * sound back to its letter through the set's text and voice arrays, then checks that the cards
 * show four distinct letters from the set on four distinct colours. The test answers wrong,
 * replays, answers right and skips ahead. It then switches to the Arabic set through the picker,
 * and finally reopens with Arabic off to see the picker lose one entry.
 */
package com.torrebex.banglaalphabet.Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.torrebex.banglaalphabet.SaveChange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** FindActivity as tile 10 opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FindActivityTest {

    /**
     * Every player the app creates, oldest first; it is fresh for each test because JUnit makes a
     * new instance per test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open; round and the test body read their views from whichever screen was opened last.
     */
    private FindActivity find;

    @Before
    public void setUp() {
        AppTestSupport.resetAds();
        AppTestSupport.mediaInfo();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Each call builds a fresh activity with the tile's title extra and idles so the picker is
     * laid out.
     */
    private RecyclerView open() {
        Intent intent = new Intent(app, FindActivity.class).putExtra("title", Resource.getMainList()[10]);
        find = Robolectric.buildActivity(FindActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return find.findViewById(R.id.recyclerView);
    }

    /** The last sound played, leaving out the background music. */
    private int lastSound() {
        // Walks back from the newest player. Callers need at least one sound other than the
        // background music to have played, or the index reaches -1 and get throws.
        for (int i = players.size() - 1; ; i--) {
            int id = shadowOf(players.get(i)).getSourceResId();
            if (id != R.raw.background_1) return id;
        }
    }

    /** Checks the round on screen against the set and returns the card whose sound played. */
    private TextView round(String[] texts, int[] voice) {
        // indexOf on the voice array finds the position of the played sound, and the same position
        // in texts is the expected answer; a sound missing from the array gives -1 and the lookup
        // throws.
        String answer = texts[Arrays.stream(voice).boxed().toList().indexOf(lastSound())];
        Set<String> shown = new HashSet<>();
        Set<Integer> colours = new HashSet<>();
        TextView right = null;
        for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4}) {
            TextView card = find.findViewById(id);
            shown.add(card.getText().toString());
            // The colour is read from each card's parent CardView; four distinct values mean no
            // two cards share a colour.
            colours.add(((CardView) card.getParent()).getCardBackgroundColor().getDefaultColor());
            if (card.getText().toString().equals(answer)) right = card;
        }
        assertTrue(Arrays.asList(texts).containsAll(shown));
        // Four distinct texts rule out the same letter appearing twice in one round.
        assertEquals(4, shown.size());
        assertEquals(4, colours.size());
        return right;
    }

    @Test
    public void roundsAnswersReplayNextAndSetPicker() {
        RecyclerView picker = open();
        assertEquals(6, picker.getAdapter().getItemCount());
        String[] texts = Resource.getBN_b(app);
        int[] voice = Resource.getBN_b_voice();
        TextView right = round(texts, voice);
        int answerSound = lastSound();

        // Picks a card other than the right one: textView2 if the answer is on textView1,
        // otherwise textView1.
        View wrong = find.findViewById(right.getId() == R.id.textView1 ? R.id.textView2 : R.id.textView1);
        wrong.performClick(); // shakes its card and says no
        assertEquals(R.raw.no, lastSound());
        // The wrong card's parent gets a TranslateAnimation, the shake.
        assertTrue(((View) wrong.getParent()).getAnimation() instanceof TranslateAnimation);

        find.findViewById(R.id.imageViewPlay).performClick();
        assertEquals(answerSound, lastSound());

        // Answering right and then pressing next must each add exactly one player, the new round's
        // sound, and no separate success sound.
        int made = players.size();
        right.performClick();
        assertEquals(made + 1, players.size());
        round(texts, voice);

        find.findViewById(R.id.imageViewNext).performClick();
        assertEquals(made + 2, players.size());
        round(texts, voice);

        // Position 5 is the last of six entries and may need a scroll before it has a view holder.
        picker.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewHolderForAdapterPosition(5).itemView.performClick();
        // Tapping it must start a round from the Arabic set, whose texts come from the
        // arabic_asc_raw array.
        round(app.getResources().getStringArray(R.array.arabic_asc_raw), Resource.getAscArabic_voice());

        // The setting is saved through the application context, and the next open must show five
        // entries instead of six.
        SaveChange.saveArabicChecked(app, false);
        assertEquals(5, open().getAdapter().getItemCount());
    }
}
