/*
 * Shows the home screen: a two-column grid of learning sections, plus a navigation drawer with
 * app, social and feedback links. A grid tap goes through showNextInterstitialAds(int). It shows
 * the cached interstitial held in InterstitialAdShow, if there is one, and then calls openSection,
 * which maps the tap to a target activity and its extras. The reward button and the back key use
 * the boolean overload instead, which leads to DashActivity or closes the screen. Both overloads
 * reset the static ad fields in InterstitialAdShow after an ad closes or fails, so that a fresh ad
 * can be loaded.
 */
package com.torrebex.banglaalphabet.Main;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.GDPR;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.AnimalSound.AnimalSoundActivity;
import com.torrebex.banglaalphabet.DashActivity;
import com.torrebex.banglaalphabet.Day.DaysActivity;
import com.torrebex.banglaalphabet.DrawActivity;
import com.torrebex.banglaalphabet.Find.FindActivity;
import com.torrebex.banglaalphabet.Math.MathListActivity;
import com.torrebex.banglaalphabet.Introduction.IntroductionActivity;
import com.torrebex.banglaalphabet.KidsStory.StoryActivity;
import com.torrebex.banglaalphabet.Knowledge.KnowledgeList;
import com.torrebex.banglaalphabet.Kobita.KobitaListActivity;
import com.torrebex.banglaalphabet.Learn.LearnActivity;
import com.torrebex.banglaalphabet.Namta.NamtaActivity;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.torrebex.banglaalphabet.SaveChange;
import com.torrebex.banglaalphabet.SettingActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

/**
 * Registers itself as the drawer's item listener in onCreate, so every drawer tap arrives at
 * onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    public static boolean adLoaded = true ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Resource.whiteStatus(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_menu);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        new GDPR(this).setGDPR();

        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the theme supplies no action bar, instead of failing
        // later on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle draws the drawer icon in the toolbar and animates it while the drawer slides;
        // syncState then sets the icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        // Toolbar navigation icon toggles the drawer
        toolbar.setNavigationOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });


        // Must run after setContentView, because findView looks up the grid and the reward button
        // inside this layout.
        findView();
    }

    private void findView() {
        RecyclerView mainRecyclerView = findViewById(R.id.mainRecyclerView);
        mainRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mainRecyclerView.setHasFixedSize(true);
        // The adapter reads the Arabic setting on every bind and count, so the grid and
        // openSection apply the same one-step offset.
        MainAdapter mainAdapter = new MainAdapter(getApplicationContext());
        mainRecyclerView.setAdapter(mainAdapter);
        // The adapter reports raw grid positions; openSection(int) turns them into full-list
        // indices.
        mainAdapter.setOnItemClickListener(this::showNextInterstitialAds);


        // Passes true, so DashActivity opens whether or not an ad is cached.
        findViewById(R.id.rewardLottieButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextInterstitialAds(true);
            }
        });

    }

    /**
     * Shows the cached interstitial before the tapped section opens. The section opens from the ad
     * callback once the ad closes or fails to show, or at once when no ad is cached.
     */
    private void showNextInterstitialAds(int position) {
        if (InterstitialAdShow.mInterstitialAd != null) {
            InterstitialAdShow.mInterstitialAd.show(this);
            InterstitialAdShow.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    // Clearing the shared ad and setting canLoad lets InterstitialAdShow load a
                    // new one. NEXT_LOAD_TIME becomes the current time plus SKIP_TIME, on the
                    // millisecond clock of System.currentTimeMillis.
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis() + InterstitialAdShow.SKIP_TIME;
                    openSection(position);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    // The ad state is reset and the section opens.
                    InterstitialAdShow.mInterstitialAd = null;
                    // Unlike the dismissal path, a failed show leaves NEXT_LOAD_TIME unchanged.
                    InterstitialAdShow.canLoad = true;
                    openSection(position);

                }

            });
        } else {
            openSection(position);
        }
    }

    /**
     * Maps a grid position to a section index and starts that section's activity with its extras
     * and a title. Index i also picks Resource.getMainList()[i] for the title, so these branches,
     * the main list and MainAdapter.imageArray must keep the same order.
     */
    private void openSection(int i) {
        // LearnActivity is only the starting value; each index from 0 to 22 replaces it below.
        Intent intent = new Intent(getApplicationContext(), LearnActivity.class);



        // With Arabic hidden, the grid lacks entry 0, so every position shifts up by one. Tapping
        // cell 5 gives i = 6 and opens KobitaListActivity; with Arabic shown, cell 5 stays 5 and
        // opens LearnActivity with position 5.
        if(!SaveChange.isArabicChecked(getApplicationContext())){
            i= i+1;
        }

        // Indexes 0 to 5 share LearnActivity and differ only in the "position" extra, which
        // carries the index itself.
        if (i==0 || i==1 || i==2 || i==3 || i==4 || i==5){
            intent = new Intent(getApplicationContext(), LearnActivity.class);
            intent.putExtra("position", i);
        }
        else if (i==6){
            intent = new Intent(getApplicationContext(), KobitaListActivity.class);
        }
        else if (i==7){
            intent = new Intent(getApplicationContext(), MathListActivity.class);
        }
        else if (i==8){
            intent = new Intent(getApplicationContext(), DrawActivity.class);
        }
        else if (i==9){
            intent = new Intent(getApplicationContext(), KnowledgeList.class);
        }
        else if (i==10){
            intent = new Intent(getApplicationContext(), FindActivity.class);
        }
        else if (i==11){
            // Indexes 11 to 16 reuse DaysActivity with three parallel extras: names from a string
            // array, and images and sounds from Resource. The Bangla and English variants of day
            // and season share the same image arrays and differ only in text and sound.
            intent = new Intent(getApplicationContext(), DaysActivity.class);
            intent.putExtra("textResource",  getResources().getStringArray(R.array.bn_day));
            intent.putExtra("imageResource", Resource.getDayImage());
            intent.putExtra("soundResource", Resource.getBN_day());
        }
        else if (i==12){
            intent = new Intent(getApplicationContext(), DaysActivity.class);
            intent.putExtra("textResource",  getResources().getStringArray(R.array.bn_ritu));
            intent.putExtra("imageResource", Resource.getRituImage());
            intent.putExtra("soundResource", Resource.getBN_ritu());
        }
        else if (i==13){
            intent = new Intent(getApplicationContext(), DaysActivity.class);
            intent.putExtra("textResource",  getResources().getStringArray(R.array.bn_month));
            intent.putExtra("imageResource", Resource.getBanglaMonthImage());
            intent.putExtra("soundResource", Resource.getBN_month());
        }
        else if (i==14){
            intent = new Intent(getApplicationContext(), DaysActivity.class);
            intent.putExtra("textResource",  getResources().getStringArray(R.array.english_day));
            intent.putExtra("imageResource", Resource.getDayImage());
            intent.putExtra("soundResource", Resource.getEnglish_day_voice());
        }
        else if (i==15) {
            intent = new Intent(getApplicationContext(), DaysActivity.class);
            intent.putExtra("textResource", getResources().getStringArray(R.array.english_seasons));
            intent.putExtra("imageResource", Resource.getRituImage());
            intent.putExtra("soundResource", Resource.getEnglish_ritu());
        }
        else if (i==16){
            intent = new Intent(getApplicationContext(), DaysActivity.class);
            intent.putExtra("textResource",  getResources().getStringArray(R.array.english_month));
            intent.putExtra("imageResource", Resource.getEnglishMonthImage());
            intent.putExtra("soundResource", Resource.getEnglish_month_voice());
        }
        else if (i==17){
            intent = new Intent(getApplicationContext(), NamtaActivity.class);
        }

        else if (i==18){
            // Indexes 18 to 20 give IntroductionActivity the same three extra keys as
            // DaysActivity, for food, birds and vegetables.
            intent = new Intent(getApplicationContext(), IntroductionActivity.class);

            intent.putExtra("textResource",  getResources().getStringArray(R.array.food_name));
            intent.putExtra("imageResource", Resource.getFoodImage());
            intent.putExtra("soundResource", Resource.getFoodVoice());
        }
        else if (i==19){
            intent = new Intent(getApplicationContext(), IntroductionActivity.class);

            intent.putExtra("textResource",  getResources().getStringArray(R.array.bird_name));
            intent.putExtra("imageResource", Resource.getBirdImage());
            intent.putExtra("soundResource", Resource.getBirdVoice());
        }
        else if (i==20){
            intent = new Intent(getApplicationContext(), IntroductionActivity.class);
            intent.putExtra("textResource",  getResources().getStringArray(R.array.vegetable_name));
            intent.putExtra("imageResource", Resource.getVegetableImage());
            intent.putExtra("soundResource", Resource.getVegetableVoice());
        }
        else if (i==21){
            intent = new Intent(getApplicationContext(), StoryActivity.class);
        }

        else if (i==22){
            intent = new Intent(getApplicationContext(), AnimalSoundActivity.class);
        }

        // Every target receives the main-list entry at i as its "title" extra, including the
        // LearnActivity branches.
        intent.putExtra("title", Resource.getMainList()[i]);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer closed does it take the ad path,
        // which finishes this activity when no ad is cached.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }else {
            showNextInterstitialAds(false);
        }
    }

    /**
     * openDash matters only when no ad is cached. After a dismissed ad, or one that fails to
     * show, DashActivity always opens, whatever openDash is.
     */
    private void showNextInterstitialAds(boolean openDash) {
        if (InterstitialAdShow.mInterstitialAd!=null){
            InterstitialAdShow.mInterstitialAd.show(this);
            InterstitialAdShow.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad=true;
                    // Same reset as the section path: free the ad slot, allow loading, and move
                    // NEXT_LOAD_TIME to now plus SKIP_TIME.
                    InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis()+InterstitialAdShow.SKIP_TIME;
                    startActivity(new Intent(getApplicationContext(), DashActivity.class));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad=true;
                    startActivity(new Intent(getApplicationContext(), DashActivity.class));
                }

            });
        }else {
            if (openDash){
                startActivity(new Intent(getApplicationContext(), DashActivity.class));
            }else {
                // With no ad cached, false (the back key) closes this activity instead of opening
                // DashActivity.
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each case handles one drawer item. Whatever ran, the drawer is closed afterwards and
        // true is returned to mark the item as handled.
        switch (item.getItemId()){

            case R.id.nav_about:
                aboutDialog();
                break;

            case R.id.nav_facebook:
                try
                {
                    // getPackageInfo throws when the Facebook app is not installed, and the catch
                    // then opens the page in a browser. The same catch also covers a failure to
                    // start the app link.
                    this.getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")));
                }catch (Exception e){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio/")));
                }

                break;

            case R.id.nav_feedback:
                ratingDialog();
                break;

            case R.id.nav_instagram:
                Uri uri = Uri.parse("https://www.instagram.com/examplestudio/");
                Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits the intent to the Instagram app. If that app is absent, the
                // ActivityNotFoundException branch retries the same link without a package.
                instagramIntent.setPackage("com.instagram.android");
                try {
                    startActivity(instagramIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;

            case R.id.nav_more:
                try {
                    Uri developerUri = Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000");
                    // A failure to start the store page is swallowed, so the tap only closes the
                    // drawer.
                    startActivity(new Intent(Intent.ACTION_VIEW, developerUri));
                }catch (Exception ignored){}
                break;

            case R.id.nav_privacy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy))));
                break;

            case R.id.nav_problem:
                String email = "feedback@app-support.example";
                String subject = "শিশু-শিক্ষা অ্যাপের মতামত";
                String body = "অ্যাপ সম্পর্কে কোন সমস্যা বা মতামত থাকলে এখানে লিখে জানান:\n\n";

                // Uri.encode percent-encodes the Bengali subject and body, including the newlines,
                // so the mailto query stays parseable.
                String mailTo = "mailto:" + email +
                        "?&subject=" + Uri.encode(subject) +
                        "&body=" + Uri.encode(body);

                Intent emailIntent = new Intent(Intent.ACTION_VIEW);
                emailIntent.setData(Uri.parse(mailTo));

                // Without a mail app nothing can open the link, and the tap only closes the drawer.
                try {
                    startActivity(emailIntent);
                }catch (Exception ignored){}
                break;

            case R.id.nav_rate:
                ratingDialog();
                break;

            case R.id.nav_update:
                try {
                    Uri appUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                    startActivity(new Intent(Intent.ACTION_VIEW, appUri));
                }catch (Exception ignored){}
                break;

            case R.id.nav_setting:
                // Settings opens with a fade and this activity finishes, so leaving settings does
                // not return to this instance.
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;

            case R.id.nav_share:
                Resource.share(this);
                break;
        }
        // Runs after every case, including the settings case, which has already called finish.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    public void aboutDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about_us_layout);

        Button btnCancel = dialog.findViewById(R.id.cancelBtnId);
        Button btnRate = dialog.findViewById(R.id.ratingBtnId);
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        // The rate button dismisses this dialog before opening the rating dialog, so the two never
        // stack.
        btnRate.setOnClickListener(view -> {
            dialog.dismiss();
            ratingDialog();
        });

        dialog.show();
    }

    public void ratingDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rating_dialog_layout);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog backdrop.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);


        ImageView feedbackClose = dialog.findViewById(R.id.feedbackClose);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ImageView handAnimation = dialog.findViewById(R.id.handAnimation);
        Button ratingBtn = dialog.findViewById(R.id.ratingBtn);

        final Animation ratingAnim = AnimationUtils.loadAnimation(this, R.anim.rating_anim);
        handAnimation.startAnimation(ratingAnim);

        // Animates the RatingBar's "rating" property from 0 to 5 stars every 2.5 seconds,
        // repeating until the dialog is dismissed, as a visual hint.
        ObjectAnimator animation = ObjectAnimator.ofFloat(ratingBar, "rating", 0f, 5f);
        animation.setDuration(2500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.start();
        // Cancelling on dismiss stops the infinite-repeat animator, which would otherwise keep
        // running and keep updating the RatingBar after the dialog has closed.
        dialog.setOnDismissListener(d -> animation.cancel());

        // Dismisses first, then opens this app's store listing by package name; a failed start is
        // ignored.
        ratingBtn.setOnClickListener(view -> {
            dialog.dismiss();

            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }catch (Exception ignored){}
        });

        feedbackClose.setOnClickListener(view -> dialog.dismiss());
    }

}
