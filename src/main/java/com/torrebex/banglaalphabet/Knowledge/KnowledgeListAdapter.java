/*
 * Lists the knowledge_list titles and reports each tap by its row index to one listener, in the
 * same way as the story list. Row backgrounds cycle through the drawable ids returned by
 * Resource.getColor(). The color counter behind that cycle advances on every bind, not by row
 * position.
 */
package com.torrebex.banglaalphabet.Knowledge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

public class KnowledgeListAdapter extends RecyclerView.Adapter<KnowledgeListAdapter.ViewHolder> {

    //region::member variable
    String[] knowledgeString;
    Context context;
    /**
     * An index into Resource.getColor() that rises by one per bind and wraps to 0 at the array
     * length. With 4 backgrounds, rows 0 to 4 bound in order get 0, 1, 2, 3, 0. A row bound again
     * while scrolling takes whatever index comes next, so its background can change.
     */
    int color = 0;
    //endregion

    //region::Constructor
    public KnowledgeListAdapter(Context context) {
        this.context = context;
        knowledgeString = context.getResources().getStringArray(R.array.knowledge_list);
    }
    //endregion

    //region::click Listener
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    //endregion

    //region::member variable
    private OnItemClickListener mListener;
    //endregion

    //region::onCreateViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.knowledge_item,parent, false);
        // The holder keeps the listener current at this moment. A listener set later does not
        // reach holders that already exist.
        return new KnowledgeListAdapter.ViewHolder(view, mListener);
    }
    //endregion

    //region::view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            textView = itemView.findViewById(R.id.knowledgeItemTextView);

            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
    //endregion

    //region::onBindViewHolder
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(knowledgeString[position]);

        // The index is checked before use so it stays in range. With a length of 4 and color at 4,
        // it resets to 0.
        if (Resource.getColor().length <= color ) color = 0;
        holder.textView.setBackgroundResource(Resource.getColor()[color]);
        color++;
    }
    //endregion

    //region::itemcount
    @Override
    public int getItemCount() {
        return knowledgeString.length;
    }
    //endregion
}
