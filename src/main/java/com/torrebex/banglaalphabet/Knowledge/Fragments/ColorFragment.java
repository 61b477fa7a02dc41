/*
 * Shows the string-array resource colorList as a two-column grid, handing the whole array to
 * ColorAdapter, which turns each entry into a label on its own background color.
 */
package com.torrebex.banglaalphabet.Knowledge.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

public class ColorFragment extends Fragment {
    RecyclerView colorRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_color, container, false);

        // Each entry of colorList must hold a name, then '#' and a color code, because
        // ColorAdapter splits and parses it that way.
        ColorAdapter colorAdapter = new ColorAdapter(getContext(),getResources().getStringArray(R.array.colorList));

        colorRecyclerView = view.findViewById(R.id.colorRecyclerView);
        colorRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        colorRecyclerView.setAdapter(colorAdapter);

        return view;
    }
}
