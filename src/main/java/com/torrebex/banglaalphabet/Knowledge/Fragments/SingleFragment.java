/*
 * Shows one string split at its first '*': the text before it becomes the title and the text after
 * it the body. The string comes from the constructor, or from the arguments when the system
 * recreated the fragment.
 */
package com.torrebex.banglaalphabet.Knowledge.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrebex.banglaalphabet.R;

public class SingleFragment extends Fragment {
    String singleString, title, full;
    TextView titleTextView, fullTextView;

    public SingleFragment() {
        // Required empty public constructor
    }

    /**
     * Only this constructor sets singleString. It also keeps it in the arguments, where a fragment
     * the system recreates through the no-argument one finds it.
     */
    public SingleFragment(String singleString){
        this.singleString = singleString;
        Bundle arguments = new Bundle();
        arguments.putString("singleString", singleString);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single, container, false);
        if (singleString == null) singleString = getArguments().getString("singleString");

        // Example: "Sun*A star*hot" gives the title "Sun" and the body "A star*hot". A string
        // without '*' makes indexOf return -1, and substring throws.
        title = singleString.substring(0,singleString.indexOf("*"));
        // The +1 drops the asterisk itself from the body.
        full = singleString.substring(singleString.indexOf("*")+1);

        titleTextView = view.findViewById(R.id.titleTextView);
        fullTextView = view.findViewById(R.id.fullTextView);

        titleTextView.setText(title);
        fullTextView.setText(full);

        return view;
    }
}
