/*
 * Saves and reads one ad-consent flag in a private preferences file whose name matches the key.
 * InterstitialAdShow checks it before each interstitial load.
 */
package com.torrebex.banglaalphabet.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class GDPRControl {

    /**
     * Writes the flag.
     */
    public static void saveCanRequestAds(Activity activity, boolean value) {
        SharedPreferences localCanRequestAdsStore = activity.getSharedPreferences("localCanRequestAds", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = localCanRequestAdsStore.edit();
        storeEdit.putBoolean("localCanRequestAds", value);
        storeEdit.apply();
    }

    /**
     * Returns false until saveCanRequestAds(true) has run on this install, so no interstitial is
     * requested before then.
     */
    public static boolean canRequestAds(Activity activity) {
        SharedPreferences localCanRequestAdsStore = activity.getSharedPreferences("localCanRequestAds", Context.MODE_PRIVATE);
        return localCanRequestAdsStore.getBoolean("localCanRequestAds", false);
    }
}
