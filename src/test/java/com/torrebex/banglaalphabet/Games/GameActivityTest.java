/*
 * Tests how GameActivity turns the gamePosition extra into a single fragment in content_details, a
 * requested orientation and the static gameStrings array. start builds the activity with or
 * without the extra and idles so fragment transactions complete, and shown reads back the hosted
 * fragment. One test drags across the line game's view, checks the drawn arrow's pixels, then
 * leaves through the interstitial. Another walks a table of positions, including out-of-range and
 * missing ones. The last recreates the activity to see the restored fragment kept rather than
 * replaced.
 */
package com.torrebex.banglaalphabet.Games;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.Games.Fragment.LineGame.LineDrawView;
import com.torrebex.banglaalphabet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import defaultgame.DefaultGameFragment;
import games.*;
import linegame.LineGameFragment;

/** GameActivity as an intent starts it with "gamePosition". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameActivityTest {

    /**
     * gameStrings is static and outlives each test, so it is cleared to show that every start sets
     * it again.
     */
    @Before
    public void setUp() {
        AppTestSupport.resetAds();
        GameActivity.gameStrings = null;
    }

    /**
     * A null position leaves the extra out entirely, covering a launch without gamePosition.
     */
    private static ActivityController<GameActivity> start(Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        if (position != null) intent.putExtra("gamePosition", position);
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        // Fragment commits run on the main looper; idling lets shown() find the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Fragment shown(GameActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_details);
    }

    @Test
    public void lineGameDrawsAnArrowAndBackLeavesThroughTheInterstitial() {
        // Position 21 hosts the line game, whose root view is a LineDrawView.
        GameActivity activity = start(21).get();
        LineDrawView view = (LineDrawView) shown(activity).getView();
        // The stroke colour that arrowAt compares pixels against exactly.
        int color = ContextCompat.getColor(activity, R.color.gradientColor2);

        touch(view, MotionEvent.ACTION_DOWN, 100, 300);
        touch(view, MotionEvent.ACTION_MOVE, 500, 300);
        // The arrow is already drawn while the finger is still down, so it is drawn during the
        // move, before any line is stored.
        assertTrue(arrowAt(view, color));
        touch(view, MotionEvent.ACTION_UP, 500, 300);
        // Lifting commits one line whose end x is where the finger left, 500.
        assertEquals(1, view.lines.size());
        assertEquals(500, view.lines.get(0).end.x);
        assertTrue(arrowAt(view, color));

        AppTestSupport.assertBackLeavesAfterAd(activity);
    }

    @Test
    public void positionChoosesFragmentOrientationAndStrings() {
        // Positions 15 to 22 each have their own fragment; 13, 11, 99 and a missing extra all fall
        // back to DefaultGameFragment.
        Object[][] cases = {
                {15, GameFifteenFragment.class}, {16, GameSixteenFragment.class},
                {17, GameSeventeenFragment.class}, {18, GameEighteenFragment.class},
                {19, GameNineteenFragment.class}, {20, GameTwentyFragment.class},
                {21, LineGameFragment.class}, {22, GameTwentyTwoFragment.class},
                {13, DefaultGameFragment.class}, {11, DefaultGameFragment.class},
                {99, DefaultGameFragment.class}, {null, DefaultGameFragment.class}};
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String[] numbers = res.getStringArray(R.array.bn_letter), letters = res.getStringArray(R.array.games_letter);
        for (Object[] c : cases) {
            GameActivity activity = start((Integer) c[0]).get();
            // The position is used as the failure message, so a failing row names its case.
            assertEquals(String.valueOf(c[0]), c[1], shown(activity).getClass());
            // A missing extra maps to -1, which matches none of the special positions below, so it
            // expects the defaults.
            int orientation = c[0] == null ? -1 : (Integer) c[0];
            // Only 17 requests sensor landscape and only 19 requests sensor portrait; every other
            // position, fallbacks included, leaves the orientation unspecified.
            assertEquals(orientation == 17 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : orientation == 19 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
            // Position 18 loads the games_letter array; every other position, fallbacks included,
            // loads bn_letter.
            assertArrayEquals(orientation == 18 ? letters : numbers, GameActivity.gameStrings);
        }
    }

    @Test
    public void recreationKeepsTheRestoredFragment() {
        ActivityController<GameActivity> controller = start(16);
        Bundle mark = new Bundle();
        mark.putBoolean("restored", true);
        // A marker argument on the live fragment survives recreation only if the restored fragment
        // is kept, since a newly made one would lack it.
        shown(controller.get()).setArguments(mark);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment after = shown(controller.get());
        assertSame(GameSixteenFragment.class, after.getClass());
        assertTrue(after.getArguments() != null && after.getArguments().getBoolean("restored"));
        // Exactly one fragment afterwards, so the activity must not add another on top of the
        // restored one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    private static void touch(LineDrawView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drawn: the shaft's middle and the upper arrowhead stroke near (500, 300) are in the line colour. */
    private static boolean arrowAt(LineDrawView view, int color) {
        // Renders the view into a fresh bitmap; the class's NATIVE graphics mode makes the pixels
        // real.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // (300,300) is mid-shaft on the 100-to-500 line at y=300, and (475,288) lies 25 px back
        // and 12 px up from the tip, on the upper head stroke. (300,400) is off the line, so a
        // view filled entirely with the colour fails.
        return bitmap.getPixel(300, 300) == color && bitmap.getPixel(475, 288) == color
                && bitmap.getPixel(300, 400) != color;
    }
}
