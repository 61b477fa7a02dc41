/*
 * Tests the story list opened by tile 21. Every title row must show the matching storyName entry.
 * Tapping a title with a loaded interstitial shows the ad first and starts FullStoryActivity only
 * when the ad is dismissed. The started intent is then used to build the story screen, whose
 * toolbar and body must match position 1 of the name and full-story arrays.
 */
package com.torrebex.banglaalphabet.KidsStory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.Day.DaysTest;
import com.torrebex.banglaalphabet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tile 21: story titles; a tap opens the story's text (after a loaded interstitial). */
@RunWith(RobolectricTestRunner.class)
public class StoryTest {

    @Test
    public void titleTapOpensThatStory() {
        StoryActivity stories = Robolectric.buildActivity(StoryActivity.class, DaysTest.tile(21)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String[] names = stories.getResources().getStringArray(R.array.storyName);
        RecyclerView list = stories.findViewById(R.id.recyclerView);
        assertEquals(names.length, list.getAdapter().getItemCount());
        // Each row's itemView is cast straight to TextView, and every row is checked, so all rows
        // must be laid out without scrolling.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }

        AppTestSupport.LoadedInterstitial ad = new AppTestSupport.LoadedInterstitial();
        InterstitialAdShow.mInterstitialAd = ad;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, ad.shown);
        // Nothing may start while the ad is up; this call returns null, which leaves the intent
        // started on dismissal for the later call to read.
        assertNull(shadowOf(stories).getNextStartedActivity());
        ad.dismiss();
        FullStoryActivity story = Robolectric.buildActivity(FullStoryActivity.class, shadowOf(stories).getNextStartedActivity()).setup().get();
        assertEquals(names[1], ((TextView) story.findViewById(R.id.textViewToolbarTitle)).getText());
        assertEquals(story.getResources().getStringArray(R.array.full_story)[1],
                ((TextView) story.findViewById(R.id.fullStoryTextView)).getText().toString());
    }
}
