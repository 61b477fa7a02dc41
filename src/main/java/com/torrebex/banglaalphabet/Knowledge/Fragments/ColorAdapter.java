/*
 * Fills a list of cells from an array of strings, each a color name followed by a color code that
 * starts at '#'. onBindViewHolder splits each entry at its first '#', shows the name as the cell's
 * text and parses the rest as the cell's background.
 */
package com.torrebex.banglaalphabet.Knowledge.Fragments;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    Context context;
    String[] colorItems;

    public ColorAdapter(Context context, String[] colorItems){
        this.context = context;
        this.colorItems = colorItems;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView colorTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorTextView = itemView.findViewById(R.id.colorTextView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String colorItem = colorItems[position];
        // Only the entry at index 3 gets black text; every other index gets white.
        if (position == 3){
            holder.colorTextView.setTextColor(Color.BLACK);
        } else {
            holder.colorTextView.setTextColor(Color.WHITE);
        }
        // Example: "Red#FF0000" gives the label "Red" and the code "#FF0000". An entry without '#'
        // makes indexOf return -1, and substring(0, -1) throws.
        String colorName = colorItem.substring(0,colorItem.indexOf("#"));
        String colorHex = colorItem.substring(colorItem.indexOf("#"));
        holder.colorTextView.setText(colorName);
        // Color.parseColor throws IllegalArgumentException when the rest of the string is not a
        // color it recognizes.
        holder.colorTextView.setBackgroundColor(Color.parseColor(colorHex));
    }

    @Override
    public int getItemCount() {
        return colorItems.length;
    }




}
