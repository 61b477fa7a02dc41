package com.torrebex.banglaalphabet.Ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Asks the consent service whether ads may be requested and stores the answer through
 * GDPRControl, where the banners and InterstitialAdShow read it.
 */
public class GDPR {

    Activity activity;

    public GDPR(Activity activity) {
        this.activity = activity;
    }

    public void setGDPR() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> GDPRControl.saveCanRequestAds(activity, consentInformation.canRequestAds()),
                formError -> GDPRControl.saveCanRequestAds(activity, consentInformation.canRequestAds()));
    }
}
