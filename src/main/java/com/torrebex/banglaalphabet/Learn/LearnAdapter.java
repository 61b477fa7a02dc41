/*
 * Binds a string array to grid cells, each with a main text, an optional second line and a
 * background colour picked by cycling a fixed palette. Text and selection are static fields, so
 * the owning activity can swap the text array or reset the highlight and then call
 * notifyDataSetChanged. A cell tap records the tapped index as selected, forwards it to the
 * registered listener and redraws every cell so that only that cell keeps the highlight.
 */
package com.torrebex.banglaalphabet.Learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

import java.util.ArrayList;

public class LearnAdapter extends RecyclerView.Adapter<LearnAdapter.ViewHolder> {

    Context context;
    /**
     * Static, so code outside this adapter can replace it; getItemCount and binding always read
     * the current value.
     */
    static String[] arrayText;
    /**
     * Set only for content indexes 0, 3 and 5, and read only when contentPosition is not 401; it
     * must be at least as long as arrayText.
     */
    static String[] subArrayText;
    int contentPosition;
    /**
     * Adapter index of the highlighted cell; -1 highlights none.
     */
    public static int selected = -1;
    private OnclickListener listener;
    int color = 0;
    ArrayList<Integer> colorArrayList = new ArrayList<>();


    public LearnAdapter(Context context, String[] arrayText, int position) {
        this.context = context;
        LearnAdapter.arrayText = arrayText;
        contentPosition = position;

        if (position == 0)
            subArrayText = context.getResources().getStringArray(R.array.arabic_bangla);
        else if (position == 3)
            subArrayText = context.getResources().getStringArray(R.array.bn_text);
        else if (position == 5)
            subArrayText = context.getResources().getStringArray(R.array.english_number_text);


        // Cycle through the category colors for the item backgrounds
        for (int i = 0; i < arrayText.length; i++) {
            // Wraps the palette index. With 4 colours and 6 items, the backgrounds use colours 0,
            // 1, 2, 3, 0, 1.
            if (Resource.categoryColor.length <= color)
                color = 0;
            colorArrayList.add(Resource.categoryColor[color]);
            color++;
        }

    }


    interface OnclickListener {
        void onClick(int position);
    }

    public void onItemClickListener(OnclickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.learn_simple_layout, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull LearnAdapter.ViewHolder holder, int position) {

        holder.textView.setText(arrayText[position]);

        if (contentPosition != 401) {
            holder.textView2.setVisibility(View.VISIBLE);
            holder.textView2.setText(subArrayText[position]);
        }

        // Both branches set every colour and the background, because recycled views keep what an
        // earlier bind gave them.
        if (selected == holder.getAdapterPosition()) {

            holder.linearLayoutRoot.setBackgroundResource(R.drawable.select);
            holder.textView.setTextColor(context.getResources().getColor(R.color.pure_black));
            holder.textView2.setTextColor(context.getResources().getColor(R.color.pure_black));

        } else {


            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.textView2.setTextColor(context.getResources().getColor(R.color.white));
            holder.linearLayoutRoot.setBackgroundResource(colorArrayList.get(position));
        }


    }


    @Override
    public int getItemCount() {
        return arrayText.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView, textView2;
        LinearLayout linearLayoutRoot;

        public ViewHolder(@NonNull View itemView, OnclickListener listener) {
            super(itemView);

            linearLayoutRoot = itemView.findViewById(R.id.linearLayoutRoot);
            textView = itemView.findViewById(R.id.textView);
            textView2 = itemView.findViewById(R.id.textView2);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    int pos = getAdapterPosition();
                    // selected is written before the NO_POSITION check, so a tap on a detached
                    // view records NO_POSITION and highlights nothing.
                    selected = pos;
                    if (pos != RecyclerView.NO_POSITION) {
                        listener.onClick(pos);
                        // A full refresh is needed because the previously highlighted cell must
                        // also be redrawn.
                        notifyDataSetChanged();
                    }
                }
            });

        }
    }


}
