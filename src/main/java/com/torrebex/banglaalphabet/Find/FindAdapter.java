/*
 * Shows the item sets as horizontal, selectable cards for FindActivity, reports a tapped position
 * through OnItemClickListener and highlights the card tapped last. The Arabic entry is placed last
 * so that getItemCount can leave it out when that setting is off.
 */
package com.torrebex.banglaalphabet.Find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.SaveChange;

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ViewHolder> {

    private OnItemClickListener mListener;
    Context context;
    String[] stringArray;
    /**
     * Position drawn in the find_select colour; it starts at 0 to match the set FindActivity loads
     * first.
     */
    int selected_position = 0;

    public FindAdapter(Context context) {
        this.context = context;
        // The order of positions must match the switch cases in FindActivity's item click
        // listener.
        stringArray = new String[]{"ক খ গ", "অ আ ই", "১ ২ ৩", "ABC", "1 2 3", "ا ب ت"};
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        mListener = listener;
    }

    @NonNull
    @Override
    public FindAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.find_simple_layout, parent, false);
        // Each holder captures the listener when it is created, so setOnItemClickListener must be
        // called before the list first lays out its items, or those holders keep a null listener.
        return new ViewHolder(view,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        String item = stringArray[position];
        holder.textView.setText(item);

        if (position == selected_position) {
            holder.findCard.setCardBackgroundColor(context.getResources().getColor(R.color.find_select));
        } else {
            holder.findCard.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

    }

    @Override
    public int getItemCount() {

        // When the Arabic setting is off the count is 5, so the last label is never bound; when it
        // is on, all 6 show.
        if (!SaveChange.isArabicChecked(context)) {
            return stringArray.length -1;
        } else {
            return stringArray.length;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        CardView findCard;

        public ViewHolder(@NonNull View itemView,OnItemClickListener listener) {
            super(itemView);

            findCard = itemView.findViewById(R.id.findCard);
            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(v -> {

                if (listener != null) {

                    // NO_POSITION occurs while the item is being removed or the data refreshed, so
                    // such taps are ignored.
                    int position = getAdapterPosition();

                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                        // The highlight moves after the listener runs; notifyDataSetChanged
                        // rebinds every item so the previously selected card turns white again.
                        selected_position = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
