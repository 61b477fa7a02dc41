/*
 * Adapter for a grid of cards, each with an image and a caption taken from two parallel arrays at
 * the same position. A tap calls the registered OnclickListener with the position, then replays
 * the card image's grow animation. The listener is captured when each ViewHolder is created.
 */
package com.torrebex.banglaalphabet.Day;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrebex.banglaalphabet.R;
import com.torrebex.banglaalphabet.Resource;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {

    Context context;
    String[] textResource;
    int[] imageResource;
    private OnclickListener listener;

    /**
     * imageResource must have at least as many entries as textResource, because getItemCount
     * counts only the text array.
     */
    public DayAdapter(Context context, String[] textResource, int[] imageResource) {
        this.context=context;
        this.textResource=textResource;
        this.imageResource=imageResource;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.day_simple,parent,false);
        return new ViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageView.setImageResource(imageResource[position]);
        holder.textView.setText(textResource[position]);
    }

    @Override
    public int getItemCount() {
        return textResource.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView textView;
        ImageView imageView;
        CardView cardViewDayRoot;

        public ViewHolder(View itemView, OnclickListener listener) {
            super(itemView);
            cardViewDayRoot=itemView.findViewById(R.id.cardViewDayRoot);
            imageView=itemView.findViewById(R.id.imageView);
            textView=itemView.findViewById(R.id.textView);

            // Taps without a listener, or during layout when the position is NO_POSITION, do
            // nothing.
            itemView.setOnClickListener((View v)->{
                if (listener!=null){
                    int position=getAdapterPosition();
                    if(position!=RecyclerView.NO_POSITION){
                        listener.onClick(position);
                        // Passes 0, 1 and 800 to Resource.scaleView after the listener call, so
                        // the tapped image animates on every tap.
                        Resource.scaleView(imageView,0,1,800);
                    }
                }
            });
        }
    }

    /**
     * Public, so that IntroductionActivity in another package reuses this adapter.
     */
    public interface OnclickListener{
        void onClick(int position);
    }

    /**
     * Must be called before the RecyclerView creates holders, because each holder keeps the
     * listener it received at creation.
     */
    public void onItemClickListener(OnclickListener listener) {
        this.listener=listener;
    }
}
