/*
 * Shows the splash layout, starts an asynchronous fetch of the ad settings, and then moves on to
 * MainActivity. When MainActivity.adLoaded is true, a background thread ticks every 100 ms and
 * opens MainActivity on tick 20, which comes after 21 sleeps, about 2.1 s. Otherwise MainActivity
 * opens at once. The fetch result may arrive after this activity has finished; it is still saved
 * into StoreAdData and SKIP_TIME.
 */
package com.torrebex.banglaalphabet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.banglaalphabet.Ads.AdModel;
import com.torrebex.banglaalphabet.Ads.AppInterface;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.Ads.StoreAdData;
import com.torrebex.banglaalphabet.Main.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends AppCompatActivity {

    /**
     * The no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread, so posted ticks run where startActivity and finish may be called.
     */
    Handler handler = new Handler();
    /**
     * Stays null on the direct path to MainActivity, which is why onDestroy checks it before
     * interrupting.
     */
    Thread backgroundThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        Resource.whiteStatus(this);

        // The fetch starts before the branch, so the settings are requested even when MainActivity
        // opens at once.
        adUpdate();

        if (MainActivity.adLoaded){
            backgroundThread = new BackgroundThread();
            backgroundThread.start();
        }else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }



    }

    @Override
    protected void onDestroy() {
        // Leaving before tick 20 stops the thread and drops the ticks it has posted, so
        // MainActivity does not open after the user has left.
        if (backgroundThread != null) backgroundThread.interrupt();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void adUpdate() {
        StoreAdData storeAdData = new StoreAdData(SplashScreen.this);
        Retrofit client = new Retrofit
                .Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppInterface.baseUrl())
                .build();

        AppInterface appInterface = client.create(AppInterface.class);
        Call<AdModel> call = appInterface.getAd();

        call.enqueue(new Callback<AdModel>() {
            @Override
            public void onResponse(Call<AdModel> call, Response<AdModel> response) {

                // On an error status, or in onFailure, nothing is written, so values stored by an
                // earlier run stay in effect.
                if(response.isSuccessful()){

                    AdModel ad = response.body();

                    storeAdData.saveMainBanner(ad.isMainBanner());
                    storeAdData.saveLearnBanner(ad.isLearnBanner());
                    storeAdData.saveFindNumberBanner(ad.isFindNumberBanner());
                    storeAdData.saveDayBanner(ad.isDayBanner());
                    storeAdData.saveIntroductionBanner(ad.isIntroductionBanner());
                    storeAdData.saveStoryBanner(ad.isStoryBanner());
                    storeAdData.saveAnimalSoundBanner(ad.isAnimalSoundBanner());
                    storeAdData.saveLoadInterstitial(ad.isLoadInterstitial());
                    storeAdData.saveAdLoadTimer(ad.getAdLoadTimer());

                    // SKIP_TIME is assigned only here, so a run whose fetch fails keeps the
                    // initial 60000 even if an earlier run stored a different timer.
                    InterstitialAdShow.SKIP_TIME = storeAdData.getAdLoadTimer();

                }

            }

            @Override
            public void onFailure(Call<AdModel> call, Throwable t) {

            }
        });


    }

    class BackgroundThread extends Thread {
        @Override
        public void run() {
            // Thirty ticks are posted, but only tick 20 acts. After finish(), onDestroy interrupts
            // the thread, so the remaining ticks normally stop early.
            for (int i = 0; i < 30; i++) {
                try {
                    sleep(100);
                    // A copy is needed because the anonymous Runnable can only capture an
                    // effectively final local, and i changes on each pass.
                    int tick = i;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tick ==20) {
                                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(intent);
                                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                finish();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupt from onDestroy lands in sleep(). Breaking here ends the loop
                    // instead of posting more ticks.
                    e.printStackTrace();
                    break;
                }
            }
            // The thread was built with no Runnable, so Thread.run here does nothing more.
            super.run();
        }

    }
}
