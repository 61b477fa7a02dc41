/*
 * Adapter that shows a string array as rows and paints the row at selectedPosition orange and
 * every other row grey-blue. The caller must set context, items and itemClickListener before the
 * list lays out, because inflation uses context and the row count is items.length. A tap moves the
 * highlight by rebinding the old and the new row, then passes the position to the listener.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;

import callbacks.ItemClickHandler;

/**
 * Rows of text, the selected one highlighted. A tap selects the row and hands its position to
 * itemClickListener. The number names the calling screen and does not change the behaviour.
 */
public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {

    public final int screen;
    /**
     * Defaults to 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition;
    public Context context;
    public String[] items;
    public ItemClickHandler itemClickListener;

    public TextListAdapter(int screen) {
        this.screen = screen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.knowledge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(items[position]);
        holder.textView.setBackgroundColor(position == selectedPosition ? Color.rgb(230, 81, 0) : Color.rgb(84, 110, 122));
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.knowledgeItemTextView);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION occurs while the adapter has pending changes, and the tap is then
                // ignored.
                if (position == RecyclerView.NO_POSITION) return;
                int previous = selectedPosition;
                selectedPosition = position;
                // Only the previously selected row and the tapped row rebind, so only those two
                // change colour.
                notifyItemChanged(previous);
                notifyItemChanged(position);
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            });
        }
    }
}
