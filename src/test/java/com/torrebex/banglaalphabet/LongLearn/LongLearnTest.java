/*
 * Checks the tabbed letter screen: tab titles come from a string array chosen by the position
 * extra, and the tab bar and pager stay in step. The play button plays the raw sound of the page
 * shown. The media player is created on play and released to null on a second tap and on pause,
 * and the icon switches between pause and play to match. Raw resources are identified by their
 * descriptor offset. A transform installed before each test and removed after it makes that offset
 * visible as the player's data source.
 */
package com.torrebex.banglaalphabet.LongLearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** LongLearnActivity as an intent starts it: tabs, pager, play button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LongLearnTest {

    @Before
    public void setUp() {
        AppTestSupport.resetAds();
        AppTestSupport.mediaInfo();
        // A raw resource's descriptor is told apart by its offset in the resource package.
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw@" + offset);
    }

    @After
    public void tearDown() {
        // The transform is global to Robolectric, so it is reset to keep it out of other tests.
        DataSource.reset();
    }

    @Test
    public void tabsPagesAndPlayButton() throws Exception {
        // Position 1 selects the bn_a array; its length sets both the tab count and the page
        // count.
        String[] vowels = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.bn_a);
        ActivityController<LongLearnActivity> controller = Robolectric.buildActivity(LongLearnActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LongLearnActivity.class).putExtra("position", 1)).setup();
        LongLearnActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(vowels.length, activity.tabLayout.getTabCount());
        assertEquals(vowels.length, activity.viewPager.getAdapter().getCount());
        for (int i = 0; i < vowels.length; i++) {
            assertEquals(vowels[i], activity.tabLayout.getTabAt(i).getText().toString());
        }
        // Once the looper runs, selecting a tab moves the pager and moving the pager selects the
        // tab.
        activity.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getCurrentItem());
        // instantiateItem returns the page fragment, whose root view is a TextView showing the
        // same entry as the tab.
        Fragment page = (Fragment) activity.viewPager.getAdapter().instantiateItem(activity.viewPager, 3);
        assertEquals(vowels[3], ((TextView) page.getView()).getText().toString());
        activity.viewPager.setCurrentItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.tabLayout.getSelectedTabPosition());

        // Play plays the page shown, not the first one.
        ImageView play = activity.findViewById(R.id.play_btn);
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // Page index 5 plays bn_a_6, so the raw sounds are numbered from 1. The expected source is
        // built through the same offset transform.
        try (AssetFileDescriptor afd = activity.getResources().openRawResourceFd(R.raw.bn_a_6)) {
            assertEquals(DataSource.toDataSource("raw@" + afd.getStartOffset()),
                    shadowOf(activity.mediaPlayer).getDataSource());
        }
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Once the sound has run to its end, one tap plays again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(R.drawable.play_btn, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // A tap while playing releases the player, leaving the field null, rather than pausing it.
        play.performClick();
        assertNull(activity.mediaPlayer);
        assertEquals(R.drawable.play_btn, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // Pausing the activity releases the player and clears the playing flag, even mid-sound.
        controller.pause();
        assertNull(activity.mediaPlayer);
        assertFalse(activity.playing);

        // No position: the default 6, the poems.
        String[] poems = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.bn_kobita);
        // Built with no intent extras; the tab count, first title and pages come from bn_kobita.
        LongLearnActivity poemsScreen = Robolectric.buildActivity(LongLearnActivity.class).setup().get();
        assertEquals(poems.length, poemsScreen.tabLayout.getTabCount());
        assertEquals(poems[0], poemsScreen.tabLayout.getTabAt(0).getText().toString());
        assertEquals(poems.length, poemsScreen.viewPager.getAdapter().getCount());
    }
}
