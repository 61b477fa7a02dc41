/*
 * Lists the strings of a given array in rows inflated from a caller-chosen layout and highlights
 * the row last tapped. A tap first reports its index to the listener, then stores it in
 * selectPosition and redraws every row. onBindViewHolder paints the row matching selectPosition
 * with the selected background, white text and a white icon, and gives every other row the
 * unselected look and a play icon. The selected row's icon follows MultiItemFragment.isComplete:
 * play when true, pause when false, and it changes only when rows are bound again.
 */
package com.torrebex.banglaalphabet.Knowledge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.Knowledge.Fragments.MultiItemFragment;
import com.torrebex.banglaalphabet.R;

public class KnowledgeAdapter extends RecyclerView.Adapter<KnowledgeAdapter.ViewHolder> {

    //region::member variable
    String[] sourceString;
    Context context;
    /**
     * The layout resource id to inflate. It must contain knowledgeTextView, speechIcon and
     * knowledgeLayout, which the ViewHolder looks up.
     */
    int simpleLayout;
    private OnItemClickListener mListener;
    //endregion

    //region::click Listener
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    //endregion

    //region::adapter
    public KnowledgeAdapter(Context context, String[] sourceString, int simpleLayout) {
        this.context = context;
        this.sourceString = sourceString;
        this.simpleLayout = simpleLayout;
    }
    //endregion

    //region::view holder call
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(simpleLayout, parent, false);
        return new ViewHolder(view, mListener);
    }
    //endregion

    int selectPosition = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(sourceString[position]);

        // selectPosition starts at -1, which matches no row, so every row is drawn unselected
        // until the first tap.
        if (selectPosition == holder.getAdapterPosition()) {
            holder.knowledgeLayout.setBackgroundResource(R.drawable.selected_background);
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            holder.speechIcon.setColorFilter(ContextCompat.getColor(context, R.color.white));
            if (MultiItemFragment.isComplete) {
                holder.speechIcon.setImageResource(R.drawable.play_icon);
            } else {
                holder.speechIcon.setImageResource(R.drawable.pause_icon);
            }

        } else {
            // Every property set by the selected branch is reset here, because a recycled holder
            // may still carry the selected look.
            holder.speechIcon.setColorFilter(ContextCompat.getColor(context, R.color.default_textColor));
            holder.knowledgeLayout.setBackgroundResource(R.drawable.unselected_background);
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
            holder.speechIcon.setImageResource(R.drawable.play_icon);
        }
    }

    @Override
    public int getItemCount() {
        return sourceString.length;
    }

    //region::view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView speechIcon;
        LinearLayout knowledgeLayout;

        /**
         * This is an inner class, not static, so the click handler can write the adapter's
         * selectPosition and call notifyDataSetChanged.
         */
        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            speechIcon = itemView.findViewById(R.id.speechIcon);
            textView = itemView.findViewById(R.id.knowledgeTextView);
            knowledgeLayout = itemView.findViewById(R.id.knowledgeLayout);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The listener runs before the selection changes. A full redraw follows so
                        // that both the previously selected row and the new one are repainted.
                        listener.onItemClick(position);
                        selectPosition = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
    //endregion
}
