package linegame;

import android.graphics.Point;

/**
 * One finished connection drawn by LineDrawView, from start to end.
 */
public class Line {

    public final Point start;
    public final Point end;

    public Line(Point start, Point end) {
        this.start = start;
        this.end = end;
    }
}
