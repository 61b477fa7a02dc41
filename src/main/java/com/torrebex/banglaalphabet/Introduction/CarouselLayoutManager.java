/*
 * Lays out list items in a line and rescales every child after each horizontal scroll and each
 * layout pass, so items shrink and move down the further their centre is from the middle of the
 * list's width. Scrolling to a position smoothly uses a CarouselSmoothScroller aimed at that
 * position.
 */
package com.torrebex.banglaalphabet.Introduction;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroll.CarouselSmoothScroller;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }
    @Override
    public final boolean canScrollHorizontally(){
        // Reports horizontal scrolling as possible whatever orientation was passed to the
        // constructor.
        return true;
    }
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state){
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Runs after super has moved the children, so the scales match their new positions.
        updateChildScales();
        return scrolled;
    }
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state){
        super.onLayoutChildren(recycler, state);
        updateChildScales();
    }
    // Shrinks and lowers each child the further it is from the horizontal centre.
    public final void updateChildScales() {
        float mid =  getWidth()/2.0f;
        float d0 = 0.0f;
        float d1 = 1.0f * mid;
        float s0 = 1.0f;
        float s1 = 0.3f;
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child)+getDecoratedRight(child))/2.0f;
            // Capping the distance at mid keeps scale between 0.3 and 1.0, so a child half of the width or
            // more from the centre stays at 0.3.
            float d = Math.min(d1,Math.abs(mid-childMid));
            // Linear map from distance to scale. Example: width 1000 gives mid 500; a child
            // centred at 750 has d = 250, so scale = 1 + (0.3 - 1) * 250 / 500 = 0.65.
            float scale = s0 +(s1-s0)*(d-d0)/(d1-d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // The drop grows as the scale falls: 0 px for the centred child, 35 px at scale 0.65,
            // and 70 px at the 0.3 floor.
            child.setTranslationY((1-scale)*100);
        }
    }
    @Override
    public final void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CarouselSmoothScroller(recyclerView.getContext(), 0);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
