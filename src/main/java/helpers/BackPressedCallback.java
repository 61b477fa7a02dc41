package helpers;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;

/**
 * Back on the screens that register it: leaves through InterstitialAdShow, which shows a loaded
 * interstitial first. The number names the calling screen and does not change the behaviour.
 */
public class BackPressedCallback extends OnBackPressedCallback {

    public final Activity activity;
    public final int screen;

    public BackPressedCallback(Activity activity, int screen) {
        super(true);
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void handleOnBackPressed() {
        InterstitialAdShow.showBackInterstitialAds(activity);
    }
}
