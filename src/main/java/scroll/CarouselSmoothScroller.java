package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls the target item to the centre of the list. The number names the caller and does not
 * change the behaviour.
 */
public class CarouselSmoothScroller extends LinearSmoothScroller {

    public final int screen;

    public CarouselSmoothScroller(Context context, int screen) {
        super(context);
        this.screen = screen;
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
    }
}
