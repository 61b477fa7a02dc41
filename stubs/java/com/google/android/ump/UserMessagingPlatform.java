// Stand-in for the User Messaging Platform's entry point, because that SDK is not served by any registry reachable
// here. Every update answers "consent not required" on the main looper; like the real SDK, the answer is kept in
// the app's preferences.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static final String PREFS = "user_messaging_platform";
    private static final String KEY_UPDATED = "consent_info_updated";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    prefs.edit().putBoolean(KEY_UPDATED, true).apply();
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public boolean canRequestAds() {
                return prefs.getBoolean(KEY_UPDATED, false);
            }
        };
    }
}
