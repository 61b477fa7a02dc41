/*
 * Exercises the letter-learning screen as opened for main-list tiles 0 to 5. Each sound is
 * identified by the raw resource of the newest MediaPlayer. A create listener records every player
 * the screen makes. Helpers either tap a grid item or wait for auto-play to make the next player.
 * One test walks the English tile through the tap highlight, auto-play across all 26 letters and
 * the capital/small toggle; the other checks the second text line and tap sound of tiles 0, 3 and
 * 5.
 */
package com.torrebex.banglaalphabet.Learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.AppTestSupport;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** LearnActivity as tiles 0-5 open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LearnActivityTest {

    /**
     * Every MediaPlayer created during the test, in creation order; the last one is the sound most
     * recently started.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private RecyclerView grid;

    @Before
    public void setUp() {
        AppTestSupport.resetAds();
        AppTestSupport.mediaInfo();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private LearnActivity open(int tile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnActivity.class)
                .putExtra("position", tile).putExtra("title", Resource.getMainList()[tile]);
        LearnActivity activity = Robolectric.buildActivity(LearnActivity.class, intent).setup().get();
        // Runs pending main-looper work so the grid is bound before its view holders are read.
        idle(0);
        grid = activity.findViewById(R.id.recyclerView);
        return activity;
    }

    private void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private TextView text(int item, int id) {
        return grid.findViewHolderForAdapterPosition(item).itemView.findViewById(id);
    }

    /**
     * With item < 0 no tap is made, and the call just waits for auto-play's next sound. It polls
     * in 50 ms steps, up to 20 times (1 s), for a new player, then idles 40 ms more. It returns
     * the newest player's resource even if no new one appeared.
     */
    private int tapOrWait(int item) {
        int made = players.size();
        if (item >= 0) grid.findViewHolderForAdapterPosition(item).itemView.performClick();
        for (int t = 0; t < 20 && players.size() == made; t++) idle(50);
        idle(40);
        return shadowOf(players.get(players.size() - 1)).getSourceResId();
    }

    @Test
    public void englishTapAutoPlayAndCapitalToggle() {
        LearnActivity activity = open(4);
        int[] voice = Resource.getEnglish_voice();
        assertEquals("A", text(0, R.id.textView).getText().toString());
        assertEquals(View.GONE, text(0, R.id.textView2).getVisibility());
        assertEquals(voice[4], tapOrWait(4));
        assertEquals(Color.BLACK, text(4, R.id.textView).getCurrentTextColor());
        assertEquals(Color.WHITE, text(0, R.id.textView).getCurrentTextColor());

        ImageView auto = activity.findViewById(R.id.imageViewAutoPilot);
        auto.performClick();
        assertEquals(R.drawable.pause_icon, shadowOf(auto.getDrawable()).getCreatedFromResId());
        // Auto-play continues after the last tapped item, so item 4 is followed by 5.
        assertEquals(voice[5], tapOrWait(-1));
        assertEquals(voice[1], tapOrWait(1)); // a tap during auto-play restarts the run there
        for (int i = 2; i < 26; i++) {
            assertEquals(voice[i], tapOrWait(-1));
            assertEquals(Color.BLACK, text(i, R.id.textView).getCurrentTextColor()); // scrolled to it
        }
        // After item 25 the run stops: 3 s pass with no new player, the icon returns to play, and
        // item 0 is white.
        int made = players.size();
        idle(3000);
        assertEquals(made, players.size());
        assertEquals(R.drawable.play_icon, shadowOf(auto.getDrawable()).getCreatedFromResId());
        assertEquals(Color.WHITE, text(0, R.id.textView).getCurrentTextColor());

        // Each toggle press flips the letter case, so two presses go from capital to small and
        // back.
        for (String letter : new String[] {"a", "A"}) {
            activity.findViewById(R.id.capitalSmallerLayout).performClick();
            idle(0);
            assertEquals(letter, text(0, R.id.textView).getText().toString());
        }
    }

    @Test
    public void tilesWithASecondLine() {
        int[][] voices = {Resource.getArabic_voice(), Resource.getBN_latter_voice(), Resource.getEnglish_number_voice()};
        String[] second = {"আলিফ", "তিন", "Three"};
        int[] tiles = {0, 3, 5};
        // Each tile opens a fresh activity. Item 2's second line and item 7's tap sound are
        // checked against that tile's voice table.
        for (int i = 0; i < 3; i++) {
            View auto = open(tiles[i]).findViewById(R.id.imageViewAutoPilot);
            assertEquals(second[i], text(2, R.id.textView2).getText().toString());
            assertEquals(voices[i][7], tapOrWait(7));
            // Tile 0 hides the auto-play button, while tiles 3 and 5 show it.
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, auto.getVisibility());
        }
    }
}
