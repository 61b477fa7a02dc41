/*
 * Builds the list of tables, one row per entry of games_letter after the first. Each row is
 * labelled with that entry followed by " এর নামতা". A tap on a row is reported by adapter position
 * to the OnItemClickListener, which the activity turns into a table number.
 */
package com.torrebex.banglaalphabet.Namta;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

public class NamtaAdapter extends RecyclerView.Adapter<NamtaAdapter.ViewHolder> {
    Context context;
    String [] stringResource;

    /**
     * This is read when a holder is created, not when a click happens, so setting it later does
     * not reach rows that already exist.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener=listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }



    public NamtaAdapter(Context context) {
        this.context = context;
        stringResource= context.getResources().getStringArray(R.array.games_letter);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater=LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.story_simple,parent,false);

        ViewHolder viewHolder = new ViewHolder(view,mListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Entry 0 is skipped, so position 0 shows the table of entry 1.
        int value=position+1;
        String simpleNamta=stringResource[value]+" এর নামতা";

        holder.textView.setText(simpleNamta);
    }

    @Override
    public int getItemCount() {
        // With entry 0 skipped, there is one row per remaining entry. For example, an array of 11
        // entries gives 10 rows that show entries 1 to 10.
        return stringResource.length-1;
    }

    public static class  ViewHolder extends  RecyclerView.ViewHolder{
        TextView textView;

        public ViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            textView=itemView.findViewById(R.id.textViewStory);


            itemView.setOnClickListener(v -> {
                if (listener!=null){


                    // NO_POSITION is returned for a holder that is not currently bound to an item,
                    // and such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {

                        listener.onItemClick(position);
                    }




                }

            });
        }
    }
}
