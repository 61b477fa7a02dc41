/*
 * Settings screen with a toolbar title, back and share buttons, and a switch tied to the saved
 * Arabic choice through SaveChange. Both the toolbar back button and the system back lead to
 * onBackPressed, which reopens MainActivity with loadInterstitial set to false and closes this
 * screen.
 */
package com.torrebex.banglaalphabet;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.banglaalphabet.Main.MainActivity;

public class SettingActivity extends AppCompatActivity {

    TextView textViewToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        textViewToolbar = findViewById(R.id.textViewToolbarTitle);
        textViewToolbar.setText(getString(R.string.setting));

        findViewById(R.id.imageViewBack).setOnClickListener(v->onBackPressed());

        Switch arabicSwitch = findViewById(R.id.switchArabic);
        // The saved value is applied before the listener is attached, so restoring it does not
        // trigger a save.
        arabicSwitch.setChecked(SaveChange.isArabicChecked(getApplicationContext()));
        arabicSwitch.setOnCheckedChangeListener((button,checked)->SaveChange.saveArabicChecked(getApplicationContext(),checked));

        findViewById(R.id.imageViewShare).setOnClickListener(v->{
            Resource.share(SettingActivity.this);

        });

    }

    @Override
    public void onBackPressed() {
        // Does not call super; it starts MainActivity and finishes this screen, so back leads
        // there whichever screen opened settings.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("loadInterstitial", false);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();


    }
}
