/*
 * Lists a string array and reads the tapped entry aloud in English through TextToSpeech.
 * onCreateView restores the array from the arguments when the field is empty, creates the speech
 * engine, then builds the list and its click handler. The static isComplete flag is cleared on
 * each tap and set again when speech finishes, and each change is followed by
 * notifyDataSetChanged. onPause stops speech, and onDestroy also shuts the engine down.
 */
package com.torrebex.banglaalphabet.Knowledge.Fragments;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Knowledge.KnowledgeAdapter;
import com.torrebex.banglaalphabet.R;

import java.util.HashMap;
import java.util.Locale;

public class MultiItemFragment extends Fragment {
    RecyclerView knowledgeRecyclerView;
    TextToSpeech textToSpeech;
    String[] sourceString;
    KnowledgeAdapter knowledgeAdapter;
    /**
     * Static, so one value is shared by all instances; it is false from a tap until an utterance
     * finishes with the engine idle.
     */
    public static boolean isComplete;
    /**
     * -1 matches no position, so the first tap always speaks.
     */
    int lastPlay = -1;

    public MultiItemFragment() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets sourceString. It also keeps it in the arguments, where a fragment
     * the system recreates through the no-argument one finds it.
     */
    public MultiItemFragment(String[] sourceString){
        this.sourceString = sourceString;
        Bundle arguments = new Bundle();
        arguments.putStringArray("sourceString", sourceString);
        setArguments(arguments);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multi_item, container, false);
        if (sourceString == null) sourceString = getArguments().getStringArray("sourceString");


        // The engine is created before the list, so textToSpeech is already set when the click
        // handler first runs.
        speechMethod();

        recyclerView(view);




        return view;
    }

    private void recyclerView(View view){
        knowledgeAdapter = new KnowledgeAdapter(getContext(),sourceString, R.layout.knowledge_simple);
        knowledgeRecyclerView = view.findViewById(R.id.knowledgeRecyclerView);
        knowledgeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        knowledgeRecyclerView.setAdapter(knowledgeAdapter);

        knowledgeAdapter.setOnItemClickListener(position -> {

            // Tapping the item that is still speaking stops it; any other tap flushes the queue
            // and speaks the tapped string. Example: tap 2, then 2 again while it speaks, and
            // speech stops; tap 3 instead and 2 is cut off for 3.
            if (lastPlay == position && textToSpeech.isSpeaking()){
                textToSpeech.stop();
            }else {
                String toSpeak = sourceString[position];
                HashMap<String, String> params = new HashMap<>();
                params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));
                // An utterance id must be given, or the utterance-completed listener set in
                // speechMethod is not called.
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SOME MESSAGE");
                textToSpeech.setSpeechRate(0.85f);
                textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, params);
            }
            isComplete = false;
            knowledgeAdapter.notifyDataSetChanged();


            lastPlay = position;

        });



    }

    private void speechMethod(){
        textToSpeech = new TextToSpeech(getContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                int result = textToSpeech.setLanguage(Locale.ENGLISH);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getContext(), "Language not supported", Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(getContext(), "Something Wrong", Toast.LENGTH_SHORT).show();
            }



            // Registered inside onInit whatever the status. The engine calls it off the main
            // thread, so the flag and refresh are posted to the UI thread, and the isSpeaking
            // check leaves the flag false while a newer utterance is playing.
            textToSpeech.setOnUtteranceCompletedListener(utteranceId -> getActivity().runOnUiThread(() -> {
                if(!textToSpeech.isSpeaking()){
                    isComplete = true;
                    knowledgeAdapter.notifyDataSetChanged();
                }
            }));
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (textToSpeech != null){
            textToSpeech.stop();
        }
    }

    @Override
    public void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
