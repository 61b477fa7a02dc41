/*
 * Lists the story titles from the storyName string array, one row per entry, and reports each tap
 * by its row index to one listener. The array is read once in the constructor, and getItemCount
 * and onBindViewHolder both use that copy. Each ViewHolder takes the listener that is current when
 * it is created, so setOnItemClickListener has to be called before rows are laid out.
 */
package com.torrebex.banglaalphabet.KidsStory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    String[] stringResource;
    Context context;
    //region::member variable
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
    public StoryAdapter(Context context) {
        this.context = context;
        stringResource = context.getResources().getStringArray(R.array.storyName);
    }
    //endregion

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.story_simple, parent, false);
        // The listener is passed in as it is now. A holder made before setOnItemClickListener
        // keeps null, and its taps are ignored.
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(stringResource[position]);
    }

    @Override
    public int getItemCount() {
        // The row count equals the storyName length, so an empty array shows no rows.
        return stringResource.length;
    }

    //region::view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);

            textView = itemView.findViewById(R.id.textViewStory);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns NO_POSITION while the row has no settled
                        // adapter position, for example during a pending update. Such a tap is
                        // dropped rather than reporting a wrong index.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });

        }
    }
    //endregion
}
