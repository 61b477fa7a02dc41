/*
 * Shows a screen with two choices: one closes the activity, the other opens a rating dialog. The
 * dialog loops a hand animation and an endless star sweep. Its rate button dismisses the dialog
 * and opens the app's store page in whatever app handles the link. The sweep is cancelled in the
 * dismiss listener, so it stops however the dialog is closed.
 */
package com.torrebex.banglaalphabet;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

public class DashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash);

        findViewById(R.id.giveFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingDialog();
            }
        });

        findViewById(R.id.notNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and does nothing else.
                finish();
            }
        });
    }

    public void ratingDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating_dialog_layout);
        // Clearing the window background leaves only the layout's own drawing visible, without the
        // default dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Being cancelable lets the back key close the dialog too. A cancel ends in a dismiss, so
        // the listener below still runs.
        dialog.setCancelable(true);
        ImageView cancelImage = dialog.findViewById(R.id.feedbackClose);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ImageView handAnimation = dialog.findViewById(R.id.handAnimation);
        Button ratingButton = dialog.findViewById(R.id.ratingBtn);

        Animation handAnim = AnimationUtils.loadAnimation(this, R.anim.rating_anim);
        handAnimation.startAnimation(handAnim);

        // Animates the "rating" property through setRating, sweeping the stars from 0 to 5 every
        // 2500 ms and repeating until the dialog is dismissed.
        ObjectAnimator animation = ObjectAnimator.ofFloat(ratingBar, "rating", 0f, 5f);
        animation.setDuration(2500);//in millis
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.start();
        // Without this the infinite animator would keep running after the dialog is gone.
        dialog.setOnDismissListener(d -> animation.cancel());

        ratingButton.setOnClickListener(v -> {
            // Dismissed before the intent is built, so the dialog and its animations are gone
            // whether or not the launch succeeds.
            dialog.dismiss();
            try {
                // Store page for the running package, e.g.
                // ...details?id=com.torrebex.banglaalphabet.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // If no app can open the link, startActivity throws, the error is swallowed, and
                // the user stays on this screen.
                startActivity(goToMarket);
            } catch (Exception ignored) {}
        });

        cancelImage.setOnClickListener(view -> dialog.dismiss());
    }
}
