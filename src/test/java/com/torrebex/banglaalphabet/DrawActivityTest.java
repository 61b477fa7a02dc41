/*
 * Exercises the two letter-tracing screens with one shared script, trace, which takes each
 * screen's click sound and the ids of its seven controls in a fixed order. A create listener
 * records every MediaPlayer the app makes, so sound(back) can read the source of the newest player
 * or an earlier one. The script draws a stroke and clears it, steps next and previous through the
 * vowel set, toggles the guide twice, and wraps past the last vowel. It then cycles the set button
 * through every letter set, turning the Arabic setting off partway to see that set drop out.
 */
package com.torrebex.banglaalphabet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The two tracing screens, DrawActivity (tile 8) and Draw.DrawActivity (by intent). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DrawActivityTest {

    /**
     * Filled in creation order by the create listener; JUnit makes a new test instance per test,
     * so each test starts with an empty list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.resetAds();
        AppTestSupport.mediaInfo();
        // Registered before any activity is built, so the player made at start-up is captured too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * back counts from the newest player: sound(0) is the last one created and sound(1) the one
     * before it, which only works if each sound gets its own player.
     */
    private int sound(int back) {
        return shadowOf(players.get(players.size() - 1 - back)).getSourceResId();
    }

    /**
     * Renders the view onto a blank ARGB bitmap and compares it with an untouched blank one of the
     * same size, so any drawn pixel makes them differ; the class's NATIVE graphics mode is what
     * makes drawing produce pixels.
     */
    private static boolean inked(View canvas) {
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return !bitmap.sameAs(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888));
    }

    /** ids: set button, guide text, tracing view, clear, guide toggle, previous, next. */
    private void trace(Activity a, int click, int... ids) {
        // Lets posted start-up work finish, including the first vowel's sound that the next
        // assertion reads.
        shadowOf(Looper.getMainLooper()).idle();
        TextView set = a.findViewById(ids[0]), guide = a.findViewById(ids[1]);
        View canvas = a.findViewById(ids[2]), previous = a.findViewById(ids[5]), next = a.findViewById(ids[6]);
        String[] vowels = Resource.getBN_a(a);
        assertEquals(Resource.getBN_a_voice()[0], sound(0));

        for (int i = 0; i < 3; i++) { // a stroke: down, move, up
            // The action comes from 2*i%3: i=0 gives 0 (ACTION_DOWN), i=1 gives 2 (ACTION_MOVE)
            // and i=2 gives 4%3=1 (ACTION_UP). The points run from (100,300) through (199,399) to
            // (298,498).
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, i, 2 * i % 3, 100 + 99 * i, 300 + 99 * i, 0));
        }
        assertEquals(true, inked(canvas));
        // Clearing both wipes the canvas and plays the screen's click sound, which differs between
        // the two screens.
        a.findViewById(ids[3]).performClick();
        assertEquals(false, inked(canvas));
        assertEquals(click, sound(0));

        assertEquals(View.GONE, previous.getVisibility());
        // Next must create two players, the next vowel's voice first and then the click, which is
        // why the voice is sound(1) and the click is sound(0).
        next.performClick();
        assertEquals(vowels[1], guide.getText().toString());
        assertEquals(View.VISIBLE, previous.getVisibility());
        assertEquals(Resource.getBN_a_voice()[1], sound(1));
        assertEquals(click, sound(0));
        previous.performClick();
        assertEquals(vowels[0], guide.getText().toString());
        assertEquals(View.GONE, previous.getVisibility());

        // The first toggle hides the guide text and the second shows it again, each with a click
        // sound.
        for (int visible : new int[] {View.GONE, View.VISIBLE}) {
            a.findViewById(ids[4]).performClick();
            assertEquals(visible, guide.getVisibility());
            assertEquals(click, sound(0));
        }

        // Starting from the first vowel, vowels.length presses wrap back around to it, and
        // previous is hidden again there.
        for (int i = 0; i < vowels.length; i++) next.performClick();
        assertEquals(vowels[0], guide.getText().toString());
        assertEquals(View.GONE, previous.getVisibility());

        // Expected text on the button and the guide after each set-button press. Entry 4 pairs
        // with the Arabic voice; once the Arabic setting is cleared before press 6, the second
        // round goes from "1" straight back to the vowels.
        String[] cycle = {"ক", "১", "A", "1", "ا", "অ", "ক", "১", "A", "1", "অ"};
        // Voice of the first letter in each set, checked only on the first six presses.
        int[] first = {Resource.getBN_b_voice()[0], Resource.getBN_latter_voice()[0], Resource.getEnglish_voice()[0],
                Resource.getEnglish_number_voice()[0], Resource.getAscArabic_voice()[0], Resource.getBN_a_voice()[0]};
        for (int i = 0; i < cycle.length; i++) {
            // Switching the setting between presses shows the change takes effect on the very next
            // press, without reopening the screen.
            if (i == 6) SaveChange.saveArabicChecked(a, false);
            set.performClick();
            assertEquals(cycle[i], set.getText().toString());
            assertEquals(cycle[i], guide.getText().toString());
            if (i < 6) assertEquals(first[i], sound(0));
        }
    }

    @Test
    public void tracingTile() {
        // Built with the tile-8 title extra, as the home grid would pass it; the second screen
        // below is built with no extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)
                .putExtra("title", Resource.getMainList()[8]);
        trace(Robolectric.buildActivity(DrawActivity.class, intent).setup().get(), R.raw.click_sound,
                R.id.textViewChange, R.id.textViewDrawText, R.id.signature_view, R.id.imageViewClean,
                R.id.imageViewHideDraw, R.id.imageViewPrevious, R.id.imageViewNext);
    }

    @Test
    public void secondTracingScreen() {
        trace(Robolectric.buildActivity(com.torrebex.banglaalphabet.Draw.DrawActivity.class).setup().get(),
                R.raw.clearcanvas, R.id.letterText, R.id.hintText, R.id.drawingView, R.id.clearButton,
                R.id.hintToggleButton, R.id.previousButton, R.id.nextButton);
    }
}
