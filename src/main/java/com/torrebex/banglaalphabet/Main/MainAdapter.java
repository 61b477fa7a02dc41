/*
 * Supplies the home grid cells, each showing a title and a thumbnail taken by the same index, and
 * forwards taps to one listener. When the Arabic setting is off, entry 0 is hidden: the count
 * drops by one and every bound position is read one index higher, matching the offset that
 * MainActivity.openSection applies.
 */
package com.torrebex.banglaalphabet.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;
import com.torrebex.banglaalphabet.SaveChange;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    Context context;
    /**
     * Thumbnails in main-list order: 23 entries, indices 0 to 22, lining up with the cases in
     * MainActivity.openSection.
     */
    int[] imageArray;

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    private OnItemClickListener mListener;

    /**
     * The listener is passed to each ViewHolder when it is created. It must be set before the grid
     * lays out its cells, because holders made earlier keep a null listener and ignore taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }


    public MainAdapter(Context context) {
        this.context = context;

        imageArray = new int[] {R.drawable.thumble_arabic, R.drawable.thumble_bangla_b, R.drawable.thumble_bangla_a, R.drawable.thumble_bangla_number,
                R.drawable.thumble_english_latter, R.drawable.thumble_english_number,
                R.drawable.thumble_kobita, R.drawable.thumble_math, R.drawable.thumble_draw, R.drawable.thumb_knowledge,
                R.drawable.thumble_find_word, R.drawable.thumble_bangla_day,
                R.drawable.thumble_bangla_ritu, R.drawable.thumble_bangla_month, R.drawable.thumble_english_day,
                R.drawable.thumble_english_ritu, R.drawable.thumble_english_month, R.drawable.thumb_namta,
                R.drawable.thrumb_fruit, R.drawable.thumb_bird, R.drawable.thumb_vegetable,
                R.drawable.thumb_story, R.drawable.thumble_animal_sound};
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_simple_layout, parent, false);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(!SaveChange.isArabicChecked(context)){
            // Example: with Arabic off, cell 0 shows list entry 1 and imageArray[1].
            position = position + 1;
        }
        holder.textView.setText(Resource.getMainList()[position]);
        holder.imageView.setImageResource(imageArray[position]);
    }

    @Override
    public int getItemCount() {
        if(!SaveChange.isArabicChecked(context)){
            // With n list entries and Arabic off, cells 0 to n-2 bind entries 1 to n-1, so the
            // shifted index never runs past the end.
            return Resource.getMainList().length - 1;
        }
        return Resource.getMainList().length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout linearLayoutRoot;
        ImageView imageView;
        TextView textView;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            linearLayoutRoot = itemView.findViewById(R.id.linearLayoutRoot);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // getAdapterPosition returns NO_POSITION when the holder no longer maps to an
                    // adapter item, for example during a removal; such taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
