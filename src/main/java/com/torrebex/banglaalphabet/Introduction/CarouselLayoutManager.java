package com.torrebex.banglaalphabet.Introduction;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;

import o0.P_2;
import o0.W_2;
import o0.u_2;

import scroll.CarouselSmoothScroller;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(int orientation) {
        super(orientation);
    }
    @Override
    public final boolean o(){
        return true;
    }
    @Override
    public final int C0(int dx, P_2 recycler, W_2 state){
        int scrolled = super.C0(dx, recycler, state);
        // Scales are recomputed from the child positions the superclass call leaves, and its
        // return value is passed through unchanged.
        updateChildScales();
        return scrolled;
    }
    @Override
    public final void p0(P_2 recycler, W_2 state){
        super.p0(recycler, state);
        updateChildScales();
    }
    // Shrinks and lowers each child the further it is from the horizontal centre.
    public final void updateChildScales() {
        float mid =  u/2.0f;
        float d0 = 0.0f;
        float d1 = 1.0f * mid;
        float s0 = 1.0f;
        float s1 = 0.3f;
        for (int i = 0; i < G(); ++i) {
            View child = F(i);
            float childMid = (a_2.L(child)+a_2.O(child))/2.0f;
            // Capping the distance at mid keeps scale between 0.3 and 1.0, so a child half of u or
            // more from the centre stays at 0.3.
            float d = Math.min(d1,Math.abs(mid-childMid));
            // Scale falls linearly from 1.0 at the centre to 0.3 at distance mid: with mid 500 and
            // d 250, scale = 1 - 0.7 * 0.5 = 0.65.
            float scale = s0 +(s1-s0)*(d-d0)/(d1-d0);
            child.setScaleX(scale);
            child.setScaleY(scale);
            // Smaller children sit lower: scale 0.65 moves a child down 35 px, and the minimum 0.3
            // moves it 70 px.
            child.setTranslationY((1-scale)*100);
        }
    }
    @Override
    public final void N0(final RecyclerView recyclerView, int position) {
        u_2 smoothScroller = new CarouselSmoothScroller(recyclerView.getContext(), 0);
        smoothScroller.a = position;
        O0(smoothScroller);
    }
}
