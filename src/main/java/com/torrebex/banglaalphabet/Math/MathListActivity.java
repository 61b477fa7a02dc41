/*
 * Menu of four cards that pulse in size without end; each one opens MathPlayActivity with a "math"
 * extra from 1 to 4. MathPlayActivity reads that value as its operation: 1 add, 2 subtract, 3
 * multiply, any other divide. Interstitial ads are loaded and back presses go to a
 * BackPressedCallback.
 */
package com.torrebex.banglaalphabet.Math;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;

import androidx.appcompat.app.AppCompatActivity;

import helpers.BackPressedCallback;

import listeners.InsetsListener;

public class MathListActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public CardView firstCard, secondCard, thirdCard, fourthCard;
    /**
     * Scales the view about its centre from scaleFrom to scaleTo over 1000 ms, then back again,
     * forever. Example: 1.0 to 0.9 shrinks the card to 90 percent in one second and grows it back
     * in the next. setFillAfter keeps the last frame's scale applied.
     */
    public static void pulse(View view, float scaleFrom, float scaleTo){
        Animation anim = new ScaleAnimation(
                scaleFrom, scaleTo,
                scaleFrom,scaleTo,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f
        );
        anim.setFillAfter(true);
        anim.setDuration(1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_math_list);
        View mainView = findViewById(R.id.math_list_activity);
        ViewCompat.setOnApplyWindowInsetsListener(mainView,new InsetsListener(20));

        firstCard = findViewById(R.id.first_math_card);
        secondCard = findViewById(R.id.second_math_card);
        thirdCard = findViewById(R.id.third_math_card);
        fourthCard = findViewById(R.id.fourth_math_card);
        // Cards start at opposite ends of the same range, so neighbouring cards move out of phase:
        // while one shrinks, the next grows.
        pulse(firstCard, 1.0f, 0.9f);
        pulse(secondCard, 0.9f, 1.0f);
        pulse(thirdCard, 1.0f, 0.9f);
        pulse(fourthCard, 0.9f, 1.0f);
        firstCard.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MathPlayActivity.class);
            intent.putExtra("math",1);
            startActivity(intent);
        });
        secondCard.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MathPlayActivity.class);
            intent.putExtra("math",2);
            startActivity(intent);
        });
        thirdCard.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MathPlayActivity.class);
            intent.putExtra("math",3);
            startActivity(intent);
        });
        fourthCard.setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MathPlayActivity.class);
            intent.putExtra("math",4);
            startActivity(intent);
        });


        InterstitialAdShow.loadInterstitialAds(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,15));

    }
}
