/*
 * Shows one story's full text under a toolbar title, both taken from the launching intent: "title"
 * is shown as is, and "position" picks an entry of the full_story string array. onCreate wires the
 * back and share buttons, requests a banner ad, and asks InterstitialAdShow to load an
 * interstitial. The banner container is hidden unless a banner is both allowed and loaded. Back
 * presses, from the toolbar button or the system, go to InterstitialAdShow.showBackInterstitialAds
 * instead of the default handling.
 */
package com.torrebex.banglaalphabet.KidsStory;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.banglaalphabet.Ads.GDPRControl;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.Ads.StoreAdData;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class FullStoryActivity extends AppCompatActivity {

    //region::View
    // init TextView
    TextView textViewToolbarTitle, fullStoryTextView;
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_story);

        // init TextView
        textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);
        textViewToolbarTitle.setText(getIntent().getStringExtra("title"));

        // init TextView
        fullStoryTextView = findViewById(R.id.fullStoryTextView);
        // When the extra is absent, position 0 is used. StoryActivity.openStory passes the tapped
        // storyName row index, so tapping row 2 shows full_story[2]. An index past the end of
        // full_story throws here.
        fullStoryTextView.setText(getResources().getStringArray(R.array.full_story)[getIntent().getIntExtra("position", 0)]);

        // init ImageView
        findViewById(R.id.imageViewBack).setOnClickListener(v -> onBackPressed());

        // init ImageView
        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));

        // load ad
        bannerAdImplementation();

        InterstitialAdShow.loadInterstitialAds(this);
    }

    //region::Ad
    //region::Banner Ad
    private void bannerAdImplementation() {
        // Looked up before the branch and kept final, so the anonymous listener and the else path
        // can both hide or show the same container.
        final RelativeLayout adContentLayout = findViewById(R.id.adContentLayout);

        StoreAdData adData = new StoreAdData(getApplicationContext());
        // The banner is requested only when ads may be requested and isStoryBanner() allows it.
        // Otherwise the container is hidden and no request is made.
        if (GDPRControl.canRequestAds(this) && adData.isStoryBanner()) {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The listener only toggles the container: visible when the ad loads, gone when it
            // fails. Until either callback runs, the container keeps the visibility set in the
            // layout.
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContentLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    adContentLayout.setVisibility(View.GONE);
                }
            });
        } else {
            adContentLayout.setVisibility(View.GONE);
        }
    }
    //endregion

    //region::Interstitial Ad call onBackPreed
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen depends entirely on
        // showBackInterstitialAds. The toolbar back button reaches this method too.
        InterstitialAdShow.showBackInterstitialAds(this);
    }
    //endregion
    //endregion
}
