package audio;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time: a new sound stops the one before.
 */
public class SoundPlayer {

    public static MediaPlayer player;

    public static void play(Context context, int rawId) {
        stop();
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setOnCompletionListener(mp -> stop());
            player.start();
        }
    }

    public static void stop() {
        if (player != null) {
            if (player.isPlaying()) player.stop();
            player.release();
            player = null;
        }
    }
}
