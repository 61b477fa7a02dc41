// Stand-in for Google Mobile Ads' FullScreenContentCallback, because that SDK is not served by any registry
// reachable here.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
