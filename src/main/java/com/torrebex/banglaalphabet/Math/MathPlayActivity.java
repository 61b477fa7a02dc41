/*
 * Runs an arithmetic quiz: newQuestion picks two operands, shows them as words from NumberWords
 * with the operator chosen by the "math" extra, and works out the answer. showOptions then puts
 * the answer in one of four option views and three other values in the rest, recording the id of
 * the correct view. onClick compares the tapped view with that id, moving to a new question only
 * on a correct tap, and plays a sound either way. Background music is started and stopped by
 * toggleMusic, and the lifecycle methods force it on in onResume and off in onPause.
 */
package com.torrebex.banglaalphabet.Math;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;

import audio.SoundPlayer;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;

import androidx.appcompat.app.AppCompatActivity;

import helpers.BackPressedCallback;
import helpers.NumberWords;

import listeners.InsetsListener;

import java.util.Random;

public class MathPlayActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    //component
    public TextView firstOperandView, secondOperandView, operatorView, optionView1, optionView2,optionView3, optionView4;
    public ImageView musicButton;

    //variables
    public Animation optionAnimation;
    public String[] numberWords;
    /**
     * mathType 1 is addition, 2 subtraction, 3 multiplication and any other value division.
     * correctViewId is the id of the view that holds the current answer.
     */
    public int mathType = 3, firstOperand, secondOperand, answer, correctViewId;
    public MediaPlayer musicPlayer = null;
    /**
     * Read by toggleMusic: true means the next call starts the music.
     */
    public boolean musicOff = false;

    public final void newQuestion(){
        Random random = new Random();
        firstOperand = random.nextInt(7)+ 4; // 4-10
        random = new Random();
        // nextInt needs a positive bound; firstOperand is at least 4, so the bound is at least 3.
        secondOperand = random.nextInt(firstOperand - 1) + 1; // 1 to firstOperand - 1
        // numberWords is indexed by value. The largest index used is 95, from multiplication: 10 x
        // 9 = 90, and showOptions adds 5 to that.
        firstOperandView.setText(numberWords[firstOperand]);
        secondOperandView.setText(numberWords[secondOperand]);
        if(mathType == 1){
            answer = firstOperand + secondOperand;
            operatorView.setText("+");
        }
        else if(mathType == 2){
            answer = firstOperand - secondOperand;
            operatorView.setText("-");
        }
        else if(mathType == 3){
            answer = firstOperand * secondOperand;
            operatorView.setText("x");
        }
        else {
            // secondOperand (1 to 9) is kept and this new firstOperand becomes the quotient, so
            // the division always comes out exact. Example: secondOperand 4 and firstOperand 6
            // show "24 ÷ 4", and the answer is 6.
            firstOperand = (new Random().nextInt(5)+3);// 3 to 7
            answer = firstOperand * secondOperand;
            operatorView.setText("÷");
            firstOperandView.setText(numberWords[answer]);
            answer = firstOperand;
        }

        //show options
        int arrangement = new Random().nextInt(5) + 1;

        // arrangement is 1 to 5, and both 4 and 5 take the final one.
        if(arrangement == 1){
            showOptions(optionView1, optionView2, optionView3 , optionView4);
        }
        else if(arrangement == 2){
            showOptions(optionView2, optionView3, optionView4 , optionView1);
        }
        else if(arrangement == 3){
            showOptions(optionView3, optionView1, optionView4 , optionView2);
        }
        else {
            // Receives arrangements 4 and 5, so optionView4 holds the answer 2 times in 5.
            showOptions(optionView4, optionView3, optionView2 , optionView1);
        }


    }

    /**
     * Wrong values are answer - 2 (or answer + 1 when answer is 2 or less), answer + 3 (or answer
     * - 3 above 10), and answer + offset. Checked over those ranges, they differ from each other
     * and from the answer, and none is negative. Example: answer 12 when adding gives 10, 9 and
     * 17.
     */
    public final void showOptions(TextView answerView, TextView wrongView1, TextView wrongView2, TextView wrongView3) {
        answerView.setText(numberWords[answer]);
        // Stored as a view id so onClick can match the tapped view directly.
        correctViewId = answerView.getId();

        int offset = 5;
        if(mathType == 2){
            offset = 2;
        }
        int index1 = answer + 1;
        if (answer > 2 ){
            index1 = answer -2;
        }

        int index2 = 3 + answer;
        if(answer > 10){
            index2 = answer - 3;
        }
        wrongView2.setText(numberWords[index2]);
        wrongView1.setText(numberWords[index1]);
        wrongView3.setText(numberWords[answer + offset]);



    }

    //back sound
    public final void toggleMusic(){
        // Each call takes the branch for the current musicOff value and then inverts it.
        Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        // musicOff true means this call starts the music; each call takes the branch for the
        // current value and then flips it.
        if (musicOff){
            if(musicPlayer == null){
                 // MediaPlayer.create returns a player that is already prepared. It is created
                 // only when none exists, so repeated starts never run two players.
                 musicPlayer = MediaPlayer.create(this, R.raw.birds);
                 musicPlayer.setVolume(0.12f, 0.12f);
                 musicPlayer.setLooping(true);
                 musicPlayer.start();
            }
            musicOff = false;
            musicButton.setImageResource(R.drawable.music_btn);
            musicButton.startAnimation(fadeIn);
        } else {
            if (musicPlayer != null){
                if(musicPlayer.isPlaying()){
                    musicPlayer.stop();
                }
                // After release the player cannot be reused, so it is nulled and the next start
                // creates a new one.
                musicPlayer.release();
                musicPlayer = null;
            }
            musicOff = true;
            musicButton.setImageResource(R.drawable.music_off_btn);
            musicButton.clearAnimation();

        }
    }
    //click listener
    @Override
    public void onClick(View v){
        if(v.getId() == R.id.toggle_music_button){
            toggleMusic();

        } else {
            int selectedId = v.getId();
            // raw sound resources for a correct and a wrong answer
            int sound = R.raw.right_answer;

            // A correct tap draws the next question before the sound plays; a wrong tap leaves the
            // same question and options showing.
            if (correctViewId == selectedId){
                newQuestion();
            } else {
                sound = R.raw.no;
            }
            SoundPlayer.play(this,sound);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_math_play);
        View mainView = findViewById(R.id.math_play_activity);
        ViewCompat.setOnApplyWindowInsetsListener(mainView,new InsetsListener(21));

    numberWords = NumberWords.get(this);


        Intent intent = getIntent();
        // Defaults to addition when the extra is missing, replacing the field's initial 3.
        mathType = intent.getIntExtra("math",1);

        //access component
        firstOperandView = findViewById(R.id.first_operand_view);
        secondOperandView = findViewById(R.id.second_operand_view);
        operatorView = findViewById(R.id.operator_view);
        musicButton = findViewById(R.id.toggle_music_button);
        optionView1 = findViewById(R.id.option1_view);
        optionView2 = findViewById(R.id.option2_view);
        optionView3 = findViewById(R.id.option3_view);
        optionView4 = findViewById(R.id.option4_view);


        //set onclick listener
        musicButton.setOnClickListener(this);
        optionView1.setOnClickListener(this);
        optionView2.setOnClickListener(this);
        optionView3.setOnClickListener(this);
        optionView4.setOnClickListener(this);

        //set animation
        optionAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // All four options share one Animation object.
        optionView1.startAnimation(optionAnimation);
        optionView2.startAnimation(optionAnimation);
        optionView3.startAnimation(optionAnimation);
        optionView4.startAnimation(optionAnimation);


        //new question
        newQuestion();
        InterstitialAdShow.loadInterstitialAds(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,16));


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forcing musicOff to false makes toggleMusic take its stop branch, releasing any player
        // and leaving musicOff true.
        musicOff = false;
        toggleMusic();
        SoundPlayer.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forcing musicOff to true makes toggleMusic start the music, including on the first
        // resume after onCreate and after the user had switched it off before leaving.
        musicOff = true;
        toggleMusic();

    }

}
