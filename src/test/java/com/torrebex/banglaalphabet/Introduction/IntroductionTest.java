/*
 * Tests the scaling carousel reached from home tiles 18 to 20, here through the tile-19 intent
 * from DaysTest.tile. It checks item scaling after layout, and that tapping an off-centre item
 * plays its sound, scrolls it to the centre and grows it. It then checks that back releases the
 * player and finishes. Last, it checks that the banner ad is requested only when a stored
 * preference allows it. The banner check reads AdView's private adListener field by reflection and
 * treats null as no request.
 */
package com.torrebex.banglaalphabet.Introduction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.torrebex.banglaalphabet.Day.DaysTest;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/** Tiles 18-20: the carousel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IntroductionTest {

    /**
     * getDeclaredField looks only at fields declared on AdView itself and throws if the ads
     * library has none by that name.
     */
    private static Object bannerListener(IntroductionActivity activity) throws Exception {
        Field listener = AdView.class.getDeclaredField("adListener");
        listener.setAccessible(true);
        return listener.get(activity.findViewById(R.id.adView));
    }

    @Test
    public void birdsCarouselScalesAndTapCentresItemAndPlaysItsSound() throws Exception {
        // The same intent is reused for the second activity at the end.
        Intent birds = DaysTest.tile(19);
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, birds).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("পাখির নাম", ((TextView) intro.findViewById(R.id.textViewToolbarTitle)).getText());
        RecyclerView carousel = intro.findViewById(R.id.introductionRecyclerView);
        View first = carousel.findViewHolderForAdapterPosition(0).itemView;
        View second = carousel.findViewHolderForAdapterPosition(1).itemView;
        // Scaled after layout: the centred item near full size, its neighbour at the minimum.
        assertTrue(first.getScaleX() > 0.95f);
        // The neighbour sits at the minimum scale of 0.3, within 0.01.
        assertEquals(0.3f, second.getScaleX(), 0.01f);

        second.performClick();
        assertEquals(Resource.getBirdVoice()[1], shadowOf(intro.mediaPlayer).getSourceResId());
        // 120 frames of 16 ms, about 1.9 s, give the smooth scroll time to settle.
        for (int i = 0; i < 120; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        View target = carousel.findViewHolderForAdapterPosition(1).itemView;
        // The centre of item 1 must lie within 2 px of the carousel's centre.
        assertEquals(carousel.getWidth() / 2f, (target.getLeft() + target.getRight()) / 2f, 2);
        assertTrue(target.getScaleX() > 0.95f);
        // The first item, now off centre, must have shrunk below half size.
        assertTrue(first.getScaleX() < 0.5f);

        // A tap on the now-centred item plays again, giving back a playing player to release.
        target.performClick();
        MediaPlayer player = intro.mediaPlayer;
        assertTrue(player.isPlaying());
        intro.findViewById(R.id.imageViewBack).performClick();
        assertNull(intro.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(intro.isFinishing());

        // The banner is requested only when the screen's remote flag allows it.
        assertNull(bannerListener(intro));
        // commit writes synchronously, so the activity built next reads the flag as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("IntroductionBanner", 0).edit()
                .putBoolean("IntroductionBanner", true).commit();
        assertNotNull(bannerListener(Robolectric.buildActivity(IntroductionActivity.class, birds).setup().get()));
    }
}
