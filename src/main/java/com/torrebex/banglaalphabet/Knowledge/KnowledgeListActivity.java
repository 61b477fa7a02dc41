/*
 * Shows the topics of R.array.knowledge_string in a vertical list and opens KnowledgeActivity for
 * a chosen topic through openKnowledge. The screen's heading comes from the "title" extra of the
 * intent that launched it. The home button returns to MainActivity and clears the activities above
 * it, and back presses go to a BackPressedCallback. Interstitial ads are loaded once the screen is
 * built.
 */
package com.torrebex.banglaalphabet.Knowledge;

import adapters.TextListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ItemClickHandler;

import com.torrebex.banglaalphabet.Main.MainActivity;
import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Ads.InterstitialAdShow;

import androidx.appcompat.app.AppCompatActivity;

import helpers.BackPressedCallback;

import listeners.InsetsListener;

public class KnowledgeListActivity extends AppCompatActivity {
    /**
     * Default "fragmentPosition" extra sent to KnowledgeActivity.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The position indexes knowledge_string for the title, so a negative position or one past the
     * array's end throws ArrayIndexOutOfBoundsException before anything starts. Positions 0 to 10
     * each add their own content under "knowledgeArrayPosition".
     */
    public final void openKnowledge(int stringArrayPosition){
        Intent intent = new Intent(getApplicationContext(), KnowledgeActivity.class);
        // Set before the branches so that a later putExtra with the same key, as in position 2,
        // replaces it.
        intent.putExtra("fragmentPosition",DEFAULT_INDEX);
        intent.putExtra("title",getResources().getStringArray(R.array.knowledge_string)[stringArrayPosition]);

        if(stringArrayPosition == 0){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.colors_english));

        }
        else if(stringArrayPosition == 1){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.colors_banglish));

        }
        else if(stringArrayPosition == 2){
            intent.putExtra("fragmentPosition",1);
            // Only this branch sends a single string instead of a string array under
            // knowledgeArrayPosition, and only this branch sets fragmentPosition to 1.
            intent.putExtra("knowledgeArrayPosition",getString(R.string.month_banglish));

        }
        else if(stringArrayPosition == 3){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.months_english));

        }
        else if(stringArrayPosition == 4){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.vowel_banglish));

        }
        else if(stringArrayPosition == 5){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.antonyms_banglish));

        }
        else if(stringArrayPosition == 6){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.birds_banglish));

        }
        else if(stringArrayPosition == 7){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.fish_banglish));

        }
        else if(stringArrayPosition == 8){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.insect_banglish));

        }
        else if(stringArrayPosition == 9){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.flowers_banglish));

        }

        else if(stringArrayPosition == 10){
            intent.putExtra("knowledgeArrayPosition",getResources().getStringArray(R.array.alphabet_banglish));

        }

        // Also runs when no branch matched, and KnowledgeActivity then gets no
        // "knowledgeArrayPosition" extra.
        startActivity(intent);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_list);
        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflates the layout again after the window flags are set. All findViewById calls below
        // read this second hierarchy.
        setContentView(R.layout.activity_knowledge_list);
        View mainView = findViewById(R.id.knowledge_list_activity);
        ViewCompat.setOnApplyWindowInsetsListener(mainView,new InsetsListener(16));

        TextView textView = findViewById(R.id.knowledge_title_text);
        String title = getIntent().getStringExtra("title");
        textView.setText(title);

        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        // The layout is shared with KnowledgeList: this screen shows home and has no share.
        findViewById(R.id.home_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.imageViewShare).setVisibility(View.GONE);
        findViewById(R.id.home_btn).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // With CLEAR_TOP, activities above an existing MainActivity in the task are finished,
            // this one included, so home does not stack screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        TextListAdapter adapter = new TextListAdapter(1);
        adapter.selectedPosition = 0;
        adapter.context = this;
        // Uses the same array as the title lookup in openKnowledge, so row i and title i name the
        // same topic.
        adapter.items = getResources().getStringArray(R.array.knowledge_string);

        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = new ItemClickHandler(this,29);

        InterstitialAdShow.loadInterstitialAds(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this,11));
        

    }


}
