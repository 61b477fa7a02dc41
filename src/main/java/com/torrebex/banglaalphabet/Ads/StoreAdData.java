package com.torrebex.banglaalphabet.Ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each setting lives in its own preferences file with the same name as its key. Methods named get*
 * write, and set* read.
 */
public class StoreAdData {

    Context context;
    /**
     * Reassigned by every call, so it holds only the file opened last.
     */
    SharedPreferences store;

    public StoreAdData(Context context) {
        this.context = context;
    }

    /**
     * apply() writes to disk asynchronously. Reads in this process see the new value immediately.
     */
    public void getMainBanner(boolean setValue) {
        store =  context.getSharedPreferences("MainBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("MainBanner", setValue);
        storeEdit.apply();
    }

    /**
     * False when never stored, so banners stay off until a successful fetch enables them.
     */
    public boolean setMainBanner(){
         store =  context.getSharedPreferences("MainBanner", Context.MODE_PRIVATE);
        return store.getBoolean("MainBanner", false);
    }


    public void getLearnBanner(boolean setValue) {
        store =  context.getSharedPreferences("LearnBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("LearnBanner", setValue);
        storeEdit.apply();
    }

    public boolean setLearnBanner(){
        store =  context.getSharedPreferences("LearnBanner", Context.MODE_PRIVATE);
        return store.getBoolean("LearnBanner", false);
    }

    public void getFindNumberBanner(boolean setValue) {
        store =  context.getSharedPreferences("FindNumberBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("FindNumberBanner", setValue);
        storeEdit.apply();
    }

    public boolean setFindNumberBanner(){
        store =  context.getSharedPreferences("FindNumberBanner", Context.MODE_PRIVATE);
        return store.getBoolean("FindNumberBanner", false);
    }

    public void getDayBanner(boolean setValue) {
        store =  context.getSharedPreferences("DayBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("DayBanner", setValue);
        storeEdit.apply();
    }

    public boolean setDayBanner(){
        store =  context.getSharedPreferences("DayBanner", Context.MODE_PRIVATE);
        return store.getBoolean("DayBanner", false);
    }

    public void getIntroductionBanner(boolean setValue) {
        store =  context.getSharedPreferences("IntroductionBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("IntroductionBanner", setValue);
        storeEdit.apply();
    }

    public boolean setIntroductionBanner(){
        store =  context.getSharedPreferences("IntroductionBanner", Context.MODE_PRIVATE);
        return store.getBoolean("IntroductionBanner", false);
    }

    public void getStoryBanner(boolean setValue) {
        store =  context.getSharedPreferences("StoryBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("StoryBanner", setValue);
        storeEdit.apply();
    }

    public boolean setStoryBanner(){
        store =  context.getSharedPreferences("StoryBanner", Context.MODE_PRIVATE);
        return store.getBoolean("StoryBanner", false);
    }

    public void getAnimalSoundBanner(boolean setValue) {
        store =  context.getSharedPreferences("AnimalSoundBanner", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("AnimalSoundBanner", setValue);
        storeEdit.apply();
    }

    public boolean setAnimalSoundBanner(){
        store =  context.getSharedPreferences("AnimalSoundBanner", Context.MODE_PRIVATE);
        return store.getBoolean("AnimalSoundBanner", false);
    }

    public void getLoadInterstitial(boolean setValue) {
        store =  context.getSharedPreferences("LoadInterstitial", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putBoolean("LoadInterstitial", setValue);
        storeEdit.apply();
    }

    /**
     * False when never stored, so no interstitial loads before the first successful fetch.
     */
    public boolean setLoadInterstitial(){
        store =  context.getSharedPreferences("LoadInterstitial", Context.MODE_PRIVATE);
        return store.getBoolean("LoadInterstitial", false);
    }

    public void getAdLoadTimer(int setValue) {
        store =  context.getSharedPreferences("AdLoadTimer", Context.MODE_PRIVATE);
        SharedPreferences.Editor storeEdit = store.edit();
        storeEdit.putInt("AdLoadTimer", setValue);
        storeEdit.apply();
    }

    /**
     * Defaults to 60000 ms, the same as the initial InterstitialAdShow.SKIP_TIME. With no fetched
     * value the gap is one minute, and a stored 0 removes the gap.
     */
    public int setAdLoadTimer(){
        store =  context.getSharedPreferences("AdLoadTimer", Context.MODE_PRIVATE);
        return store.getInt("AdLoadTimer", 60000);
    }
}
