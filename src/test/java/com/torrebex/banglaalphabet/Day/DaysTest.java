/*
 * Tests DaysActivity as the home grid launches it, and provides tile(i), which the other screen
 * tests reuse to get a real launch intent. tile resets the interstitial statics and media info,
 * builds MainActivity, scrolls to grid item i and clicks it, then returns the intent Robolectric
 * recorded. The months test checks the first four cells' text and image and plays a tapped month's
 * sound. It then presses back with a loaded interstitial: the player is released at once, the ad
 * is shown, and the activity finishes only on dismissal.
 */
package com.torrebex.banglaalphabet.Day;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.Main.MainActivity;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Tiles 11-16: DaysActivity as the home grid opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DaysTest {

    /** Resets the ad state, gives sounds media info; returns the intent the home grid starts for tile i. */
    public static Intent tile(int i) {
        AppTestSupport.resetAds();
        AppTestSupport.mediaInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.mainRecyclerView);
        // Scrolling and then idling lays out the target cell; findViewHolderForAdapterPosition
        // returns null for a position that has not been laid out.
        grid.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        // getNextStartedActivity removes the intent it returns and gives null if the click started
        // nothing; each call to tile builds its own MainActivity.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void monthsGridPlaysTappedSoundAndBackReleasesThroughInterstitial() {
        // Tile 13 opens the months variant of DaysActivity, as the toolbar title check confirms.
        DaysActivity days = Robolectric.buildActivity(DaysActivity.class, tile(13)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("বাংলা ১২ মাস", ((TextView) days.findViewById(R.id.textViewToolbarTitle)).getText());
        RecyclerView grid = days.findViewById(R.id.recyclerView);
        String[] months = days.getResources().getStringArray(R.array.bn_month);
        // Each position i must show months[i] and the i-th month image, so the adapter keeps both
        // arrays in the same order.
        for (int i = 0; i < 4; i++) {
            DayAdapter.ViewHolder holder = (DayAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(i);
            assertEquals(months[i], holder.textView.getText().toString());
            assertEquals(Resource.getBanglaMonthImage()[i], shadowOf(holder.imageView.getDrawable()).getCreatedFromResId());
        }

        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        MediaPlayer player = days.mediaPlayer;
        assertEquals(Resource.getBN_month()[3], shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        AppTestSupport.LoadedInterstitial ad = new AppTestSupport.LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        // The toolbar back view must release the player before the ad is shown, not wait for
        // dismissal; the finish comes only after dismiss().
        days.findViewById(R.id.imageViewBack).performClick();
        assertNull(days.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(1, ad.shown);
        assertFalse(days.isFinishing());
        ad.dismiss();
        assertTrue(days.isFinishing());
    }
}
