/*
 * Hosts one knowledge topic in fragment_container, choosing the fragment from the
 * "fragmentPosition" extra. Value 1 adds a SingleFragment built from one string, 2 adds a
 * ColorFragment, and any other value, including a missing extra, adds a MultiItemFragment built
 * from a string array. The data for 1 and the default case comes from the same
 * "knowledgeArrayPosition" key. The toolbar title drops everything up to and including the first
 * '*': "3*Flowers" becomes "Flowers", and a title with no '*' stays whole because indexOf returns
 * -1. Back presses go to InterstitialAdShow.
 */
package com.torrebex.banglaalphabet.Knowledge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.Knowledge.Fragments.ColorFragment;
import com.torrebex.banglaalphabet.Knowledge.Fragments.MultiItemFragment;
import com.torrebex.banglaalphabet.Knowledge.Fragments.SingleFragment;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

public class KnowledgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowladge);

        //region::Toolbar
        // init textView
        TextView textView = findViewById(R.id.textViewToolbarTitle);

        // get string
        String title = getIntent().getStringExtra("title");

        // spilit string
        title = title.substring(title.indexOf("*") + 1);

        // set title
        textView.setText(title);

        // init ImageView
        findViewById(R.id.imageViewBack).setOnClickListener( v -> {
            onBackPressed();
        });

        // init ImageView
        findViewById(R.id.imageViewShare).setOnClickListener(v -> Resource.share(this));
        //endregion

        //region::select fragment
        int fragmentPosition = getIntent().getIntExtra("fragmentPosition", 0);

        // No fragment is added on recreation, because adding one again would stack a second copy
        // in fragment_container.
        if (savedInstanceState != null) {
            // Recreated: the system has restored the fragment added on the first creation.
        } else if (fragmentPosition == 1) {
            // Here knowledgeArrayPosition holds a plain String, which KnowledgeList sets for its
            // national song row, so it is read with getStringExtra.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new SingleFragment(getIntent().getStringExtra("knowledgeArrayPosition")))
                    .commit();
        } else if (fragmentPosition == 2) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new ColorFragment())
                    .commit();
        } else {
            // Also covers the value 3 that KnowledgeList uses by default. If the key held a String
            // or was absent, getStringArrayExtra returns null.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, new MultiItemFragment(getIntent().getStringArrayExtra("knowledgeArrayPosition")))
                    .commit();
        }
        //endregion

        InterstitialAdShow.loadInterstitialAds(this);
    }

    //region::Ad
    //region::Interstitial Ad call onBackPreed
    @Override
    public void onBackPressed() {
        // The default back handling is replaced, so closing this screen depends on
        // showBackInterstitialAds.
        InterstitialAdShow.showBackInterstitialAds(this);
    }
    //endregion
    //endregion
}
