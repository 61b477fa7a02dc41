/*
 * Shows a single multiplication table as a scrolling list. The toolbar title comes from the
 * "title" extra, and the multiplier comes from the "namta" extra, which is handed to
 * FullNamtaAdapter. The share button calls Resource.share. Both the toolbar back button and the
 * system back action go through InterstitialAdShow.showBackInterstitialAds. onCreate starts
 * loading an interstitial ad so that one may be ready when the user leaves.
 */
package com.torrebex.banglaalphabet.Namta;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

public class FullNamtaActivity extends AppCompatActivity {
    TextView textViewToolbarTitle;
    int drawable = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_namta);

        textViewToolbarTitle=findViewById(R.id.textViewToolbarTitle);


        textViewToolbarTitle.setText(getIntent().getStringExtra("title"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The multiplier defaults to 0 when the intent carries no "namta" extra, which gives a
        // table of zeros.
        recyclerView.setAdapter(new FullNamtaAdapter(FullNamtaActivity.this,getIntent().getIntExtra("namta",0)));

        // This routes through onBackPressed below, so the toolbar button and the system back
        // action behave the same way.
        findViewById(R.id.imageViewBack).setOnClickListener(v -> {

            onBackPressed();
        });


        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));



        InterstitialAdShow.loadInterstitialAds(FullNamtaActivity.this);
    }

    /**
     * super is not called, so this override does not close the screen by itself; everything
     * depends on the ad helper.
     */
    @Override
    public void onBackPressed() {
        InterstitialAdShow.showBackInterstitialAds(FullNamtaActivity.this);
    }
}
