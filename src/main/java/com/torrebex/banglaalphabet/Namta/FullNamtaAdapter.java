/*
 * Renders the ten rows of the table for one multiplier. Each row shows the multiplier, the row
 * number and the product, all as text taken from the games_letter string array. The product is
 * written out digit by digit, with each decimal digit used as an index into that same array.
 * Even-numbered rows and odd-numbered rows get different background colours.
 */
package com.torrebex.banglaalphabet.Namta;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

public class FullNamtaAdapter extends RecyclerView.Adapter<FullNamtaAdapter.ViewHolder> {
    Context context;
    /**
     * Indices 0 to 9 stand for digits when the product is spelled out. Index 10 is read directly
     * for the last row, so the array needs at least 11 entries.
     */
    String[] stringResource;
    int namta;


    public FullNamtaAdapter(Context context, int namta) {
        this.context = context;
        this.namta = namta;

        stringResource = context.getResources().getStringArray(R.array.games_letter);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.namta_simple, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position runs from 0 to 9, so value runs from 1 to 10.
        int value = position + 1;
        // Appending "" converts the int product to its decimal string. For example, 7 × 10 gives
        // "70".
        String result = namta * value + "";


        // Each decimal digit is replaced by its letter from the resource array
        int len = result.length();
        // Subtracting '0' turns each character into its digit. For example, namta
        // 7 in row 2 gives 7 × 3 = "21", which shows as entry 2 followed by entry 1. Products of
        // five or more digits match no branch and stay as the plain number string.
        if (len == 1) {
            int a = result.charAt(0) - '0';

            result = stringResource[a];
        } else if (len == 2) {
            int a = result.charAt(0) - '0';
            int b = result.charAt(1) - '0';

            result = stringResource[a] + stringResource[b];
        } else if (len == 3) {
            int a = result.charAt(0) - '0';
            int b = result.charAt(1) - '0';
            int c = result.charAt(2) - '0';


            result = stringResource[a] + stringResource[b] + stringResource[c];
        } else if (len == 4) {
            int a = result.charAt(0) - '0';
            int b = result.charAt(1) - '0';
            int c = result.charAt(2) - '0';
            int d = result.charAt(3) - '0';

            result = stringResource[a] + stringResource[b] + stringResource[c] + stringResource[d];
        }



        holder.textView5.setText(result);
        // namta is used directly as an array index, so it must lie inside the array's bounds.
        holder.textView1.setText(stringResource[namta]);
        // Row 10 reads entry 10 as a single label; it is not built from the digits "1" and "0".
        holder.textView3.setText(stringResource[value]);

        // Rows 2, 4, 6, 8 and 10 get namta_select, and rows 1, 3, 5, 7 and 9 get namta_unselect.
        if (value % 2 == 0) {
            holder.namtaRowLayout.setBackgroundColor(context.getResources().getColor(R.color.namta_select));
        } else {
            holder.namtaRowLayout.setBackgroundColor(context.getResources().getColor(R.color.namta_unselect));
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten rows whatever the multiplier is.
        return 10;
    }

    /**
     * Looks up the row layout and its three text views once per inflated row, so binding does not
     * repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView  textView1, textView3, textView5;
        LinearLayout namtaRowLayout;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);


            namtaRowLayout = itemView.findViewById(R.id.namtaRowLayout);
            textView1 = itemView.findViewById(R.id.text1);
            textView3 = itemView.findViewById(R.id.text3);
            textView5 = itemView.findViewById(R.id.text5);


        }
    }
}
