/*
 * Drives the animal-sound screen opened through home tile 22. It checks that arrival shows and
 * plays the first animal, and that tapping thumbnail 2 swaps the large image, name and sound. It
 * then checks that playback runs twice before the player is released. DaysTest.tile supplies the
 * intent after resetting the ad statics and media info, so the MediaPlayer can reach a playing
 * state. The activity's own completion listener is wrapped to count ends while still passing each
 * one on. Five seconds of looper time lets the 500 ms media finish both plays.
 */
package com.torrebex.banglaalphabet.AnimalSound;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Day.DaysTest;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Tile 22: thumbnails; a tap shows the animal with its name and plays its sound twice. */
@RunWith(RobolectricTestRunner.class)
public class AnimalSoundTest {

    @Test
    public void firstSoundOnArrivalAndTapShowsAnimalAndPlaysTwice() {
        // setup() runs create, start and resume, so the first animal's sound is already playing
        // when the activity is returned.
        AnimalSoundActivity screen = Robolectric.buildActivity(AnimalSoundActivity.class, DaysTest.tile(22)).setup().get();
        String[] names = screen.getResources().getStringArray(R.array.animal_bangla);
        TextView name = screen.findViewById(R.id.textViewAnimal);
        assertEquals(names[0], name.getText().toString());
        // The test relies on the sound array and the name array lining up position by position,
        // index 0 with index 0.
        assertEquals(Resource.getAnimalSound()[0], shadowOf(screen.mediaPlayer).getSourceResId());
        assertTrue(screen.mediaPlayer.isPlaying());

        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ImageView big = screen.findViewById(R.id.imageViewAnimal);
        assertEquals(Resource.getAnimalImage()[2], shadowOf(big.getDrawable()).getCreatedFromResId());
        assertEquals(names[2], name.getText().toString());
        // Captured before playback ends, because the field is expected to become null once the
        // player is released.
        MediaPlayer player = screen.mediaPlayer;
        assertEquals(Resource.getAnimalSound()[2], shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());

        // The first end of playback restarts the sound, the second releases the player.
        int[] ends = {0};
        // The listener is read from the shadow before replacing it, since setOnCompletionListener
        // overwrites what the shadow records; the wrapper keeps the app's restart-then-release
        // logic running.
        MediaPlayer.OnCompletionListener app = shadowOf(player).getOnCompletionListener();
        player.setOnCompletionListener(mp -> {
            ends[0]++;
            app.onCompletion(mp);
        });
        // With 500 ms media, five seconds covers both plays. The count must come out at exactly 2,
        // after which the released player reports no further ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, ends[0]);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(screen.mediaPlayer);
    }
}
