/*
 * Adapter for the horizontal strip of animal thumbnails, one card per image resource. It keeps the
 * selected index itself and colours that card, then forwards each tap to the activity through
 * OnItemClickListener. The listener is handed to each ViewHolder when it is created.
 */
package com.torrebex.banglaalphabet.AnimalSound;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

public class AnimalSoundAdapter extends RecyclerView.Adapter<AnimalSoundAdapter.ViewHolder> {

    Context context;
    int[] imageResource;
    private OnItemClickListener mListener;
    /**
     * Starts at 0, so the first card is highlighted before any tap.
     */
    int selected_position = 0;

    /**
     * Must be called before the RecyclerView creates its holders, because each holder keeps the
     * listener it was built with, and a holder built with null ignores taps.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public AnimalSoundAdapter(Context context, int[] imageResource) {
        this.context = context;
        this.imageResource = imageResource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.sound_layout, viewGroup, false);
        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.imageView.setImageResource(imageResource[position]);

        // Every card gets its colour set on each bind, so a recycled card never keeps a stale
        // highlight.
        if (position==selected_position) {
            viewHolder.animalCard.setCardBackgroundColor(context.getResources().getColor(R.color.find_select));
        } else {
            viewHolder.animalCard.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        return imageResource.length;
    }

    /**
     * Not static, so a click can update the adapter's selected_position and call
     * notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        CardView animalCard;

        public ViewHolder(View itemView,final OnItemClickListener listener) {
            super(itemView);
            animalCard=itemView.findViewById(R.id.animalCard);
            imageView=itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener((View v) -> {

                if (listener != null) {
                    // NO_POSITION comes back while the item is being removed or laid out, so those
                    // taps are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                        selected_position = position;
                        // Rebinds every item so that the old card turns white and the new one gets
                        // the selection colour.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
