/*
 * Stores the remote ad settings on the device so other screens can read them without a network
 * call. Each save method writes one value with apply(), and each read method reopens its file and
 * returns the stored value or a default. The defaults are false for every switch and 60000 for the
 * timer, so until the first successful fetch all banners and interstitial loading stay off.
 */
package com.torrebex.banglaalphabet.Ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each setting lives in its own preferences file with the same name as its key.
 */
public class StoreAdData {

    /**
     * Any Context works, since it is used only to open preferences files. SplashScreen passes an
     * activity, and InterstitialAdShow passes the activity it is called with.
     */
    Context context;
    /**
     * Reassigned by every method before use, so it carries no state from one call to the next.
     */
    SharedPreferences store;

    public StoreAdData(Context context) {
        this.context = context;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read straight after this sees the new value.
     */
    public void saveMainBanner(boolean value) {
        store =  context.getSharedPreferences("MainBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("MainBanner", value);
        storeEdit.apply();
    }

    /**
     * Returns false when nothing has been saved yet, for example before SplashScreen's first
     * successful fetch.
     */
    public boolean isMainBanner(){
         store =  context.getSharedPreferences("MainBanner", Context.MODE_PRIVATE);
        return store.getBoolean("MainBanner", false);
    }


    /**
     * Same pattern as saveMainBanner, using the LearnBanner file and key.
     */
    public void saveLearnBanner(boolean value) {
        store =  context.getSharedPreferences("LearnBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("LearnBanner", value);
        storeEdit.apply();
    }

    public boolean isLearnBanner(){
        store =  context.getSharedPreferences("LearnBanner", Context.MODE_PRIVATE);
        return store.getBoolean("LearnBanner", false);
    }

    /**
     * Same pattern, using the FindNumberBanner file and key.
     */
    public void saveFindNumberBanner(boolean value) {
        store =  context.getSharedPreferences("FindNumberBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("FindNumberBanner", value);
        storeEdit.apply();
    }

    public boolean isFindNumberBanner(){
        store =  context.getSharedPreferences("FindNumberBanner", Context.MODE_PRIVATE);
        return store.getBoolean("FindNumberBanner", false);
    }

    /**
     * Same pattern, using the DayBanner file and key.
     */
    public void saveDayBanner(boolean value) {
        store =  context.getSharedPreferences("DayBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("DayBanner", value);
        storeEdit.apply();
    }

    public boolean isDayBanner(){
        store =  context.getSharedPreferences("DayBanner", Context.MODE_PRIVATE);
        return store.getBoolean("DayBanner", false);
    }

    /**
     * Same pattern, using the IntroductionBanner file and key.
     */
    public void saveIntroductionBanner(boolean value) {
        store =  context.getSharedPreferences("IntroductionBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("IntroductionBanner", value);
        storeEdit.apply();
    }

    public boolean isIntroductionBanner(){
        store =  context.getSharedPreferences("IntroductionBanner", Context.MODE_PRIVATE);
        return store.getBoolean("IntroductionBanner", false);
    }

    /**
     * Same pattern, using the StoryBanner file and key.
     */
    public void saveStoryBanner(boolean value) {
        store =  context.getSharedPreferences("StoryBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("StoryBanner", value);
        storeEdit.apply();
    }

    public boolean isStoryBanner(){
        store =  context.getSharedPreferences("StoryBanner", Context.MODE_PRIVATE);
        return store.getBoolean("StoryBanner", false);
    }

    /**
     * Same pattern, using the AnimalSoundBanner file and key.
     */
    public void saveAnimalSoundBanner(boolean value) {
        store =  context.getSharedPreferences("AnimalSoundBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("AnimalSoundBanner", value);
        storeEdit.apply();
    }

    public boolean isAnimalSoundBanner(){
        store =  context.getSharedPreferences("AnimalSoundBanner", Context.MODE_PRIVATE);
        return store.getBoolean("AnimalSoundBanner", false);
    }

    public void saveLoadInterstitial(boolean value) {
        store =  context.getSharedPreferences("LoadInterstitial", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("LoadInterstitial", value);
        storeEdit.apply();
    }

    /**
     * Read on every call to InterstitialAdShow.loadInterstitialAds. Because the default is false,
     * interstitials stay off until a fetch stores true.
     */
    public boolean isLoadInterstitial(){
        store =  context.getSharedPreferences("LoadInterstitial", Context.MODE_PRIVATE);
        return store.getBoolean("LoadInterstitial", false);
    }

    /**
     * Stores milliseconds. The value is saved as received, so a 0 from the server is kept and
     * later becomes SKIP_TIME 0.
     */
    public void saveAdLoadTimer(int value) {
        store =  context.getSharedPreferences("AdLoadTimer", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putInt("AdLoadTimer", value);
        storeEdit.apply();
    }

    public int getAdLoadTimer(){
        store =  context.getSharedPreferences("AdLoadTimer", Context.MODE_PRIVATE);
        // The default of 60000 matches InterstitialAdShow's starting SKIP_TIME, so a missing value
        // gives the same cooldown as an unset one.
        return store.getInt("AdLoadTimer", 60000);
    }
}
