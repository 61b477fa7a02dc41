/*
 * Practice screen for tracing characters: one character from the selected set is shown large over
 * a drawing canvas, and its voice clip plays. A cycling button moves through sets labelled অ, ক,
 * ১, A, 1 and, when enabled, ا by way of changeArray. Next and previous step through the current
 * set by way of previousNext, which clears the canvas, reveals the character and plays its clip.
 * selectedArray and selectedVoice are replaced together and read with the same position. Voice and
 * click sounds each use their own MediaPlayer, which is created per sound and released when it
 * completes.
 */
package com.torrebex.banglaalphabet;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kyanogen.signatureview.SignatureView;

public class DrawActivity extends AppCompatActivity implements View.OnClickListener {

    TextView textViewChange;
    TextView textViewDrawText;
    ImageView imageViewClean;
    ImageView imageViewHideDraw;
    ImageView imageViewPrevious;
    ImageView imageViewNext;
    SignatureView signature_view;
    /**
     * True while textViewDrawText is visible, so the next hideDraw call hides it.
     */
    boolean isHideDraw = true;

    /**
     * Index of the shown character in both selectedArray and selectedVoice.
     */
    int position = 0;
    /**
     * Selected set, from 0 to 5. changeArray sets it to -1 after the last set, so the increment in
     * onClick wraps it back to 0.
     */
    int arrayPosition = 0;

    /**
     * Voice player for the current character. It is null whenever no clip is held.
     */
    MediaPlayer mediaPlayer = null;
    MediaPlayer clickMediaPlayer = null;

    String[] selectedArray;
    int[] selectedVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }

        textViewDrawText = findViewById(R.id.textViewDrawText);
        textViewChange = findViewById(R.id.textViewChange);
        signature_view = findViewById(R.id.signature_view);
        imageViewClean = findViewById(R.id.imageViewClean);
        imageViewHideDraw = findViewById(R.id.imageViewHideDraw);
        imageViewPrevious = findViewById(R.id.imageViewPrevious);
        imageViewNext = findViewById(R.id.imageViewNext);

        textViewChange.setOnClickListener(this);
        imageViewClean.setOnClickListener(this);
        imageViewHideDraw.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);

        // Starts on set 0 directly, matching arrayPosition 0, without going through changeArray.
        selectedArray = Resource.getBN_a(getApplicationContext());
        selectedVoice = Resource.getBN_a_voice();

        // Rotation Animation...
        Animation rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation);
        textViewChange.startAnimation(rotateAnim);

        // Play Voice
        PlaySound(position);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textViewChange) {
            // Incremented before changeArray reads it, so the first tap after launch goes from set
            // 0 to set 1.
            arrayPosition++;
            changeArray();

        } else if (id == R.id.imageViewClean) {
            signature_view.clearCanvas();
            clickSound();

        } else if (id == R.id.imageViewHideDraw) {
            hideDraw();

        } else if (id == R.id.imageViewPrevious) {
            // Previous is hidden whenever position is 0, so a tap cannot take it below zero.
            position--;
            previousNext();

        } else if (id == R.id.imageViewNext) {
            position++;
            previousNext();

        }
    }


    /**
     * Loads the set chosen by arrayPosition, sets both labels and restarts at the first character.
     * Example: at 4 with Arabic off, arrayPosition becomes -1 and the next tap gives 0 (অ). With
     * Arabic on it stays 4, the next tap gives 5, and the else branch loads ا and sets -1.
     */
    private void changeArray() {
        if (arrayPosition == 0) {
            textViewChange.setText("অ");
            textViewDrawText.setText("অ");
            selectedArray = Resource.getBN_a(getApplicationContext());
            selectedVoice = Resource.getBN_a_voice();

        } else if (arrayPosition == 1) {
            textViewChange.setText("ক");
            textViewDrawText.setText("ক");
            selectedArray = Resource.getBN_b(getApplicationContext());
            selectedVoice = Resource.getBN_b_voice();

        } else if (arrayPosition == 2) {
            textViewChange.setText("১");
            textViewDrawText.setText("১");
            selectedArray = Resource.getBN_latter(getApplicationContext());
            selectedVoice = Resource.getBN_latter_voice();

        } else if (arrayPosition == 3) {
            textViewChange.setText("A");
            textViewDrawText.setText("A");
            selectedArray = Resource.getEnglish_letter(getApplicationContext());
            selectedVoice = Resource.getEnglish_voice();

        } else if (arrayPosition == 4) {
            textViewChange.setText("1");
            textViewDrawText.setText("1");
            selectedArray = Resource.getEnglish_number(getApplicationContext());
            selectedVoice = Resource.getEnglish_number_voice();

            // When SaveChange.isArabicChecked returns false the Arabic set is skipped and the
            // next tap lands back on অ.
            if (!SaveChange.isArabicChecked(this)) {
                arrayPosition = -1;
            }

        } else {
            // Arabic Alphabetic...
            textViewChange.setText("ا");
            textViewDrawText.setText("ا");
            // Unlike the other sets, the Arabic texts come straight from a string-array resource.
            selectedArray = getResources().getStringArray(R.array.arabic_asc_raw);
            selectedVoice = Resource.getAscArabic_voice();
            arrayPosition = -1;
        }

        // Clear Draw...
        signature_view.clearCanvas();
        // Default Setting...
        position = 0;
        imageViewPrevious.setVisibility(View.GONE);
        // Plays clip 0 of the new voice array. The eye state and the visibility of the character
        // are left unchanged.
        PlaySound(0);
    }


    /**
     * Shows the character at position after a step and wraps only past the end. With 11 entries,
     * next from 10 makes 11, which becomes 0 and hides Previous.
     */
    private void previousNext() {
        // Clear Draw...
        signature_view.clearCanvas();

        if (position >= selectedArray.length) {
            position = 0;
        }
        if (position == 0) {
            imageViewPrevious.setVisibility(View.GONE);
        }
        else { imageViewPrevious.setVisibility(View.VISIBLE); }

        textViewDrawText.setText(selectedArray[position]);
        PlaySound(position);

        // Forcing the flag false makes hideDraw take its show branch. A step therefore always
        // reveals the character and sets the closed-eye icon, and the click sound plays along with
        // the voice.
        isHideDraw = false;
        hideDraw();
        if (textViewDrawText.getVisibility() == View.GONE) {
            textViewDrawText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Toggles the traced character and swaps the eye icon to match. Each toggle plays the click
     * sound.
     */
    private void hideDraw() {
        if (isHideDraw) {
            // Show Draw...
            imageViewHideDraw.setImageResource(R.drawable.open_eye);
            isHideDraw = false;
            textViewDrawText.setVisibility(View.GONE);
            clickSound();

        } else {
            // Hide Draw...
            imageViewHideDraw.setImageResource(R.drawable.close_eye);
            isHideDraw = true;
            textViewDrawText.setVisibility(View.VISIBLE);
            clickSound();
        }
    }


    /**
     * A clip that is still playing is stopped and released first. The completion listener releases
     * the player and clears the field, so a new player is built only when none is held. position
     * must be a valid index into selectedVoice.
     */
    private void PlaySound(int position) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), selectedVoice[position]);
            mediaPlayer.setOnCompletionListener(mp -> {
                mediaPlayer.release();
                mediaPlayer = null;
            });
            mediaPlayer.start();
        }
    }

    /**
     * Same lifecycle as PlaySound but on its own player, so a click does not cut off the voice
     * clip.
     */
    private void clickSound() {
        if (clickMediaPlayer != null && clickMediaPlayer.isPlaying()) {
            clickMediaPlayer.stop();
            clickMediaPlayer.release();
            clickMediaPlayer = null;
        }
        if (clickMediaPlayer == null) {
            clickMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click_sound);
            clickMediaPlayer.setOnCompletionListener(mp -> {
                clickMediaPlayer.release();
                clickMediaPlayer = null;
            });
            clickMediaPlayer.start();
        }
    }


    @Override
    protected void onPause() {
        // Only the voice player is stopped here. A click sound is left to finish and release
        // itself.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Replays the current character on return. On first launch this runs right after onCreate
        // has started the same clip, which PlaySound stops and restarts.
        PlaySound(position);
        super.onResume();
    }
}
