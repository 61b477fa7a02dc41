// Stand-in for Google Mobile Ads' LoadAdError, because that SDK is not served by any registry reachable here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
