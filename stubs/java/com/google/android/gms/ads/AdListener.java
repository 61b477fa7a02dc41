// Stand-in for Google Mobile Ads' AdListener, because that SDK is not served by any registry reachable here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
