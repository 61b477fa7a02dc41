/*
 * Manages a single interstitial through static fields that every activity shares.
 * loadInterstitialAds starts a request only when four checks pass: the stored switch, the cooldown
 * time, the consent flag and canLoad. showBackInterstitialAds shows the held ad and then finishes
 * the activity. Once a load starts, canLoad stays false until that load fails or the held ad is
 * dismissed or fails to show, so at most one ad is in flight or cached at a time.
 */
package com.torrebex.banglaalphabet.Ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdShow {

    /**
     * Null means no ad is ready. It is set only by the load callback and cleared after each show
     * outcome or load failure.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * Holds the earliest time the next load is allowed. Dismissal at t with
     * SKIP_TIME 60000 blocks loads until t + 60000.
     */
    public static long NEXT_LOAD_TIME = 0;
    /**
     * Set to false before the request goes out, so calls made while the load is pending fall
     * through without a second request.
     */
    public static boolean canLoad = true;
    /**
     * SplashScreen overwrites this with the stored AdLoadTimer after a successful fetch. Until
     * then it keeps 60000.
     */
    public static int SKIP_TIME = 60000;

    public static void loadInterstitialAds(Activity activity){

        StoreAdData storeAdData = new StoreAdData(activity);

        if (storeAdData.isLoadInterstitial()){
            // The comparison is strict, and NEXT_LOAD_TIME starts at 0, so the first call in a
            // process always passes this check.
            if (System.currentTimeMillis() > NEXT_LOAD_TIME) {
                if (GDPRControl.canRequestAds(activity)) {
                    if (canLoad) {
                        canLoad = false;
                        // Loading runs asynchronously. This method returns before either callback
                        // runs, so mInterstitialAd may still be null right after the call.
                        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                mInterstitialAd = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                mInterstitialAd = null;
                                canLoad = true;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Finishes the activity at once when no ad is ready. Otherwise it finishes only after the ad
     * is dismissed or fails to show.
     */
    public static void showBackInterstitialAds(Activity activity){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    canLoad = true;
                    // Only dismissal starts the cooldown. The failed-show branch below resets
                    // canLoad but leaves NEXT_LOAD_TIME alone, so a new load can begin at once.
                    NEXT_LOAD_TIME = System.currentTimeMillis() +  SKIP_TIME;
                    activity.finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    mInterstitialAd = null;
                    canLoad = true;
                    activity.finish();
                }
            });
        } else {
            activity.finish();
        }
    }
}
