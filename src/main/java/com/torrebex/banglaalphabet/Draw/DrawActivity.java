/*
 * Runs a tracing screen where the learner draws over a hint of one letter while that letter's
 * recorded sound plays. Tapping the big letter moves to the next letter set, which loads a string
 * array of letters and a matching array of sound resource ids and resets position to 0. The
 * previous and next buttons step through the current array and wrap to 0 past the end. Every
 * change clears the drawing view's path, and each of the two MediaPlayer fields is recreated for
 * each sound and released when that sound completes.
 */
package com.torrebex.banglaalphabet.Draw;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.banglaalphabet.R;

import com.torrebex.banglaalphabet.Resource;
import com.torrebex.banglaalphabet.SaveChange;

public class DrawActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stage 0 is the bn_a set that onCreate loads before any tap.
     */
    public static final int DEFAULT_STAGE = 0;
    public TextView letterText, hintText;
    public DrawingView drawingView;
    public ImageView clearButton,hintToggleButton,previousButton,nextButton;
    public boolean hintVisible = true;
    public String[] letters;
    /**
     * Indexed by the same position as letters, so it must have at least as many entries as letters
     * or playLetterSound will read past its end.
     */
    public int[] soundIds;
    public int position = 0;
    /**
     * Index of the set now shown: 0 to 4 pick the branches below, and 5 falls to the last branch.
     * -1 means the next tap wraps to set 0.
     */
    public int stage = DEFAULT_STAGE;
    public MediaPlayer letterPlayer = null;
    public MediaPlayer effectPlayer = null;
    @Override
    public void onClick (View view) {
        int id = view.getId();

        // stage is incremented before the branch is chosen, so the branch picks the next set; from
        // the start state, stage 0 becomes 1 and the bn_b set loads.
        if (id == R.id.letterText) {
            // Switch to the next letter set; the Arabic set is skipped unless enabled
            stage++;
            if (stage == 0) {
                letterText.setText("অ");
                hintText.setText("অ");
                letters = getApplicationContext().getResources().getStringArray(R.array.bn_a);
                soundIds = Resource.getBN_a_voice();
            } else if (stage == 1) {
                letterText.setText("ক");
                hintText.setText("ক");
                letters = getApplicationContext().getResources().getStringArray(R.array.bn_b);
                soundIds = Resource.getBN_b_voice();
            } else if (stage == 2) {
                letterText.setText("১");
                hintText.setText("১");
                letters = getApplicationContext().getResources().getStringArray(R.array.bn_letter);
                soundIds = Resource.getBN_latter_voice();
            } else if (stage == 3) {
                letterText.setText("A");
                hintText.setText("A");
                letters = getApplicationContext().getResources().getStringArray(R.array.small_english_letter);
                soundIds = Resource.getEnglish_voice();
            } else if (stage == 4) {
                letterText.setText("1");
                hintText.setText("1");
                letters = getApplicationContext().getResources().getStringArray(R.array.english_number);
                soundIds = Resource.getEnglish_number_voice();
                // With the Arabic option off, -1 makes the next tap increment to 0 and reload
                // bn_a. With it on, stage stays 4 and the next tap reaches 5, which is the last
                // branch.
                if(!SaveChange.isArabicChecked(this))
                stage = -1;
            } else {
                letterText.setText("ا");
                hintText.setText("ا");
                letters = getResources().getStringArray(R.array.arabic_asc_raw);
                soundIds = Resource.getAscArabic_voice();
                // Arabic is the last set, so it wraps to -1 in the same way.
                stage = -1;
            }
            // A new set always starts at its first item, so the canvas is cleared, previous is
            // hidden and sound 0 plays.
            drawingView.path.reset();
            drawingView.invalidate();
            position = 0;
            previousButton.setVisibility(View.GONE);
            playLetterSound(0);
        } else if (id == R.id.clearButton) {
                    drawingView.path.reset();
                    drawingView.invalidate();
                    playEffectSound();
        } else if (id == R.id.hintToggleButton) {
                   toggleHint();

        } else if (id == R.id.previousButton) {
            // Keeps position at 0 or above; there is no lower wrap.
            if (position <= 0) {
                return;
            }
            position--;
            showLetter();
        } else if (id == R.id.nextButton) {
           // No upper bound is checked here because showLetter wraps position back to 0.
           position++;
           showLetter();
        }
    }
    @SuppressLint({"SourceLockedOrientationActivity", "ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.draw_activity);
        // Only top padding is applied, so content sits below the status bar while the window stays
        // fullscreen and edge to edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(0, systemBars.top, 0, 0);
            return insets;
        });
        
        hintText = findViewById(R.id.hintText);
        letterText = findViewById(R.id.letterText);
        drawingView = findViewById(R.id.drawingView);
        clearButton = findViewById(R.id.clearButton);
        hintToggleButton = findViewById(R.id.hintToggleButton);
        previousButton = findViewById(R.id.previousButton);
        nextButton = findViewById(R.id.nextButton);

        letterText.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        hintToggleButton.setOnClickListener(this);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Must match DEFAULT_STAGE so the first tap's increment lands on the following set.
        letters = getApplicationContext().getResources().getStringArray(R.array.bn_a);
        soundIds = Resource.getBN_a_voice();
        Animation scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_animation);
        letterText.startAnimation(scaleAnim);
        playLetterSound(position);
    }
    
    /**
     * Stops and releases a player that is still playing before creating a new one, so quick taps
     * don't overlap. The completion listener releases the player and nulls the field, so the next
     * call builds a fresh player.
     */
    public final void playLetterSound(int position) {
        if (letterPlayer != null && letterPlayer.isPlaying()) {
            letterPlayer.stop();
            letterPlayer.release();
            letterPlayer = null;
        }
        if (letterPlayer == null) {
            letterPlayer = MediaPlayer.create(getApplicationContext(), soundIds[position]);
            letterPlayer.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.release();
                letterPlayer = null;
            });
            letterPlayer.start();
        }
    }

    /**
     * Uses the same create, play and release-on-completion scheme as playLetterSound, but always
     * plays the clear-canvas sound.
     */
    public final void playEffectSound() {
        if (effectPlayer != null && effectPlayer.isPlaying()) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
        if (effectPlayer == null) {
            effectPlayer = MediaPlayer.create(getApplicationContext(), R.raw.clearcanvas);
            effectPlayer.setOnCompletionListener(mediaPlayer -> {
                mediaPlayer.release();
                effectPlayer = null;
            });
            effectPlayer.start();
        }
    }

    /**
     * Flips the hint's visibility and the eye icon together, and plays the effect sound on every
     * flip.
     */
    public final void toggleHint() {
        if (hintVisible) {
            hintToggleButton.setImageResource(R.drawable.eye_close);
            hintText.setVisibility(View.GONE);
            hintVisible = false;
        } else {
            hintToggleButton.setImageResource(R.drawable.eye_open);
            hintText.setVisibility(View.VISIBLE);
            hintVisible = true;
        }
            playEffectSound();
    }
    public final void showLetter() {
        drawingView.path.reset();
        drawingView.invalidate();
        // Wraps past the end; with 10 letters, next from position 9 gives 10, which resets to 0
        // and hides previous.
        if (position >= letters.length) position = 0;
        if (position == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
        if (position >= 0 && position < letters.length) {
            hintText.setText(letters[position]);
            playLetterSound(position);
        }
        // Setting false and then toggling always leaves the hint visible with the open-eye icon,
        // so each new letter starts with its hint shown; this also plays the effect sound.
        hintVisible = false;
        toggleHint();
        if (hintText.getVisibility() == View.GONE) {
            hintText.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final void onPause() {
        // Stops and releases letter playback when the screen leaves the foreground.
        if (letterPlayer != null && letterPlayer.isPlaying()) {
            letterPlayer.stop();
            letterPlayer.release();
            letterPlayer = null;
        }
        super.onPause();
    }
    
    @Override
    public final void onResume() {
        // Replays the current letter's sound each time the screen returns to the foreground.
        playLetterSound(position);
        super.onResume();
    }
}
