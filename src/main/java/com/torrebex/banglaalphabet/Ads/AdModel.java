/*
 * Holds the ad settings read from the remote JSON: one banner switch per screen, a switch for
 * interstitial loading, and a wait time. SplashScreen gets one instance from Retrofit's Gson
 * converter and copies each value into StoreAdData, and the wait time also becomes
 * InterstitialAdShow.SKIP_TIME. Gson matches JSON keys to these field names, so renaming a field
 * changes which key it reads.
 */
package com.torrebex.banglaalphabet.Ads;

public class AdModel {

    /**
     * A key missing from the JSON leaves its field at the primitive default, false here and 0 for
     * the timer, and that value is then stored like any other.
     */
    boolean mainBanner;
    boolean learnBanner;
    boolean findNumberBanner;
    boolean dayBanner;
    boolean introductionBanner;
    boolean storyBanner;
    boolean animalSoundBanner;
    /**
     * When false, it stops InterstitialAdShow.loadInterstitialAds from requesting anything,
     * through the copy saved by StoreAdData.saveLoadInterstitial.
     */
    boolean loadInterstitial;
    /**
     * Milliseconds, because it is added to System.currentTimeMillis() as SKIP_TIME. A value of 0
     * lets the next interstitial load as soon as the last one is dismissed.
     */
    int adLoadTimer;

    public AdModel(boolean mainBanner, boolean learnBanner, boolean findNumberBanner, boolean dayBanner, boolean introductionBanner, boolean storyBanner, boolean animalSoundBanner, boolean loadInterstitial, int adLoadTimer) {
        this.mainBanner = mainBanner;
        this.learnBanner = learnBanner;
        this.findNumberBanner = findNumberBanner;
        this.dayBanner = dayBanner;
        this.introductionBanner = introductionBanner;
        this.storyBanner = storyBanner;
        this.animalSoundBanner = animalSoundBanner;
        this.loadInterstitial = loadInterstitial;
        this.adLoadTimer = adLoadTimer;
    }

    public boolean isMainBanner() {
        return mainBanner;
    }

    public void setMainBanner(boolean mainBanner) {
        this.mainBanner = mainBanner;
    }

    public boolean isLearnBanner() {
        return learnBanner;
    }

    public void setLearnBanner(boolean learnBanner) {
        this.learnBanner = learnBanner;
    }

    public boolean isFindNumberBanner() {
        return findNumberBanner;
    }

    public void setFindNumberBanner(boolean findNumberBanner) {
        this.findNumberBanner = findNumberBanner;
    }

    public boolean isDayBanner() {
        return dayBanner;
    }

    public void setDayBanner(boolean dayBanner) {
        this.dayBanner = dayBanner;
    }

    public boolean isIntroductionBanner() {
        return introductionBanner;
    }

    public void setIntroductionBanner(boolean introductionBanner) {
        this.introductionBanner = introductionBanner;
    }

    public boolean isStoryBanner() {
        return storyBanner;
    }

    public void setStoryBanner(boolean storyBanner) {
        this.storyBanner = storyBanner;
    }

    public boolean isAnimalSoundBanner() {
        return animalSoundBanner;
    }

    public void setAnimalSoundBanner(boolean animalSoundBanner) {
        this.animalSoundBanner = animalSoundBanner;
    }

    public boolean isLoadInterstitial() {
        return loadInterstitial;
    }

    public void setLoadInterstitial(boolean loadInterstitial) {
        this.loadInterstitial = loadInterstitial;
    }

    public int getAdLoadTimer() {
        return adLoadTimer;
    }

    public void setAdLoadTimer(int adLoadTimer) {
        this.adLoadTimer = adLoadTimer;
    }
}
