/*
 * Shows a two-column grid of poems cached in a local SQLite table and refreshes that cache from a
 * web service through Retrofit. onCreate builds the views and adapter, shows cached rows at once
 * and starts the request. When the server's item count differs from the cached count, the table is
 * dropped, rebuilt and read again. The static kobitaArrayList holds the rows in grid order, and
 * PlayKobitaActivity indexes it by the position sent in the Intent. A tap shows a loaded
 * interstitial ad first and opens the poem once the ad closes or fails. With no cache and no
 * usable response, a retry layout restarts the activity.
 */
package com.torrebex.banglaalphabet.Kobita;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Ads.AppInterface;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;
import com.torrebex.banglaalphabet.DB.KobitaDB;
import com.torrebex.banglaalphabet.Math.MathListActivity;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KobitaListActivity extends AppCompatActivity {
    TextView textViewToolbarTitle;
    KobitaListAdapter kobitaListAdapter;
    /**
     * Static, so PlayKobitaActivity can read it; readFromDB clears and refills it, and the adapter
     * holds this same list.
     */
    public static ArrayList<KobitaMode> kobitaArrayList = new ArrayList<>();
    RecyclerView kobitaList;
    KobitaDB kobitaDB;
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kobita_list);

        progressBar = findViewById(R.id.loading);

        kobitaDB = new KobitaDB(this);

        // findView creates kobitaListAdapter, which readFromDB inside insertIntoDB uses, so this
        // call must come first.
        findView();


        insertIntoDB();


        // The request is still pending here, so this count covers the cache alone: the spinner
        // shows only when nothing is cached, and both network callbacks hide it.
        if (kobitaDB.countKobita() == 0){
            progressBar.setVisibility(View.VISIBLE);
        }else {
            progressBar.setVisibility(View.GONE);
        }

        // Loads an ad ahead of time so a later tap can show it.
        InterstitialAdShow.loadInterstitialAds(this);
    }



    private void findView() {

        findViewById(R.id.imageViewBack).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.imageViewShare).setOnClickListener(view -> Resource.share(KobitaListActivity.this));

        textViewToolbarTitle = findViewById(R.id.textViewToolbarTitle);
        textViewToolbarTitle.setText(getIntent().getStringExtra("title"));

        kobitaList = findViewById(R.id.kobitaList);

        kobitaList.setLayoutManager(new GridLayoutManager(this,2));

        kobitaListAdapter = new KobitaListAdapter(this);
        kobitaList.setAdapter(kobitaListAdapter);

        kobitaListAdapter.setOnItemClickListener(new KobitaListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showNextInterstitialAds(position);
            }
        });


    }

    private void showNextInterstitialAds(int position){

        // Both ad callbacks clear the shared ad and allow a new load before opening the poem; with
        // no ad loaded the poem opens at once.
        if (InterstitialAdShow.mInterstitialAd != null) {
            InterstitialAdShow.mInterstitialAd.show(KobitaListActivity.this);
            InterstitialAdShow.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    // NEXT_LOAD_TIME is set to now plus SKIP_TIME.
                    InterstitialAdShow.NEXT_LOAD_TIME = System.currentTimeMillis()+InterstitialAdShow.SKIP_TIME;

                    // The poem opens only after the ad is closed.
                    openPoem(position);


                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    // Clearing the ad sends the next tap down the direct path; the poem opens.
                    InterstitialAdShow.mInterstitialAd = null;
                    InterstitialAdShow.canLoad = true;
                    openPoem(position);
                }
            });
        }else {
            openPoem(position);
        }
    }

    /**
     * PlayKobitaActivity reads kobitaPosition as an index into kobitaArrayList and sets its title
     * from that entry.
     */
    void openPoem(int position){
        Intent intent  = new Intent (KobitaListActivity.this,PlayKobitaActivity.class);
        intent.putExtra("kobitaPosition",position);
        intent.putExtra("title",position);
        startActivity(intent);
    }

    void insertIntoDB(){

        // Cached rows appear before the network answers.
        readFromDB();
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppInterface.baseUrl())
                .build();

        AppInterface appInterface = retrofit.create(AppInterface.class);

        appInterface.getKobita().enqueue(new Callback<List<KobitaMode>>() {
            @Override
            public void onResponse(Call<List<KobitaMode>> call, Response<List<KobitaMode>> response) {
                    if (response.isSuccessful()) {

                        // Only counts are compared: 10 cached rows and 12 received rebuild the
                        // table, while 12 and 12 keep it even if titles changed.
                        if (kobitaDB.countKobita() != response.body().size()) {
                            SQLiteDatabase db = kobitaDB.getWritableDatabase();
                            // Dropping and recreating empties the table and restarts _id; the
                            // columns title, thumbnail, main_image and audio are the ones
                            // readFromDB reads at indices 1 to 4.
                            db.execSQL("DROP TABLE IF EXISTS main");
                            db.execSQL("CREATE TABLE main(_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT ,thumbnail TEXT ,main_image TEXT ,audio TEXT);");
                            KobitaMode kobitaMode;
                            for (int i = 0; i < response.body().size(); i++) {
                                kobitaMode = response.body().get(i);
                                kobitaDB.insertKobita(kobitaMode.getTitle(), kobitaMode.getThumbnail(), kobitaMode.main_image, kobitaMode.getAudio());
                            }
                        }
                        // Runs after every successful response, whether or not the table was
                        // rebuilt.
                        readFromDB();
                    } else if (kobitaDB.countKobita() == 0) {
                        // An HTTP error with nothing cached shows the retry layout, as a failure does.
                        noInternet();
                    }
                    progressBar.setVisibility(View.GONE);
                }

            @Override
            public void onFailure(Call<List<KobitaMode>> call, Throwable t) {

                // On failure the cache, if there is one, is shown again; with none the retry
                // layout appears.
                if (kobitaDB.countKobita() == 0) {
                    noInternet();
                } else {
                    readFromDB();
                }
                progressBar.setVisibility(View.GONE);
            }
            });
    }


    private void noInternet() {
        LinearLayout noInternetLayout = findViewById(R.id.noInternetLayout);
        noInternetLayout.setVisibility(View.VISIBLE);

        TextView noInternetText = findViewById(R.id.noIntenerText);

        MathListActivity.pulse(noInternetText, 1, 0.9f);
        noInternetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh instance with the same title extra and finishes this one, so the
                // retry replaces it instead of stacking on it.
                startActivity(new Intent(getApplicationContext(),KobitaListActivity.class).putExtra("title", getIntent().getStringExtra("title")));
                finish();
            }
        });


    }

    private void readFromDB() {
        // Clearing first keeps repeated reads from duplicating rows.
        kobitaArrayList.clear();
        Cursor c = kobitaDB.readKobita();
        while (c.moveToNext()) {

            // Column 0 is _id and is skipped; columns 1 to 4 map to title, thumbnail, main_image
            // and audio.
            kobitaArrayList.add(new KobitaMode(c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
        }
        c.close();



        // The adapter gets the list itself, so later clears and refills show after a notify.
        kobitaListAdapter.DataSource(kobitaArrayList);
        kobitaListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // Back is handed entirely to InterstitialAdShow; super.onBackPressed is not called here.
        InterstitialAdShow.showBackInterstitialAds(this);
    }
}
