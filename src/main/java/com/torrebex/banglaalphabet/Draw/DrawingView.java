/*
 * Provides a freehand drawing surface: touch events add to one Path, and onDraw strokes that path
 * with a 25-pixel black paint that has round caps and joins. Strokes build up in the same path
 * until another class resets it and invalidates the view.
 */
package com.torrebex.banglaalphabet.Draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public class DrawingView extends View {
    public final Path path;
    public final Paint paint;
    /**
     * The previous touch point becomes the control point of the next curve segment.
     */
    public float lastX, lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(25f);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // Each touch-down starts a new subpath and leaves earlier strokes in place.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves toward the midpoint of the last and current points to smooth the line;
                // for last (0,0) and current (10,20), the control point is (0,0) and the end point
                // is (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Move segments stop at midpoints, so lifting the finger finishes the line at the
                // real lift point.
                path.lineTo(x, y);
                break;
        }
        invalidate();
        // Returning true on down keeps the view receiving the move and up events of the gesture.
        return true;
    }

    public void setBrushColor(int color) {
        paint.setColor(color);
        invalidate();
    }
}
