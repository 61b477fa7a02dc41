/*
 * Adapter for the poem grid: each cell shows a thumbnail loaded by Glide and a title. It starts
 * with an empty list until DataSource hands it one, after which the caller must notify it. Taps
 * reach the listener set through setOnItemClickListener as adapter positions.
 */
package com.torrebex.banglaalphabet.Kobita;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class KobitaListAdapter extends RecyclerView.Adapter<KobitaListAdapter.ViewHolder> {
    Activity activity;
    ArrayList<KobitaMode> kobitaThumbnailList;
    /**
     * Each ViewHolder captures the listener when it is created, so the listener must be set before
     * rows are created; holders built earlier keep the old one.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public KobitaListAdapter(Activity activity){
        this.activity = activity;
        // An empty list makes getItemCount return 0 until DataSource is called.
        this.kobitaThumbnailList = new ArrayList<>();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView,final OnItemClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    // getAdapterPosition is NO_POSITION while the item's place is unknown, for
                    // example right after notifyDataSetChanged, and such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    public void DataSource(ArrayList<KobitaMode> kobitaThumbnailList){
        // Stores the reference, not a copy, so later changes by the caller show after a notify.
        this.kobitaThumbnailList = kobitaThumbnailList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.kobita_list_model,parent,false);
        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Glide.with(activity).load(kobitaThumbnailList.get(position).getThumbnail()).into(holder.imageView);
        holder.textView.setText(kobitaThumbnailList.get(position).getTitle());



    }

    @Override
    public int getItemCount() {
        return kobitaThumbnailList.size();
    }


}
