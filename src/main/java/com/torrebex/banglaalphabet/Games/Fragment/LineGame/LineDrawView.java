/*
 * Draws the arrows of a line-matching game. Each Line in lines is drawn as an arrow, and one
 * in-progress arrow is added while both startPoint and endPoint are set. Callers set a start
 * point, which clears the old end point, and then update the end point. Each setter invalidates
 * the view so onDraw repaints.
 */
package com.torrebex.banglaalphabet.Games.Fragment.LineGame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.torrebex.banglaalphabet.R;

import java.util.ArrayList;

import linegame.Line;

public class LineDrawView extends View {
    public final ArrayList<Line> lines = new ArrayList<>();
    public Point startPoint = null;
    public Point endPoint = null;
    public final Paint paint = new Paint();
    /**
     * The color is resolved once from resources in the constructor and reused for every arrow.
     */
    public final int lineColor;
    
    public LineDrawView (Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(12f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        lineColor = ContextCompat.getColor(context,R.color.gradientColor2);
    }
    
    @Override
    public final void onDraw (Canvas canvas) {
        super.onDraw(canvas);
        for (Line line : lines) {
            drawArrow(canvas, line.start, line.end);
        }
        if (startPoint != null && endPoint != null) {
            drawArrow(canvas, startPoint, endPoint);
        }
    }
    // Draws a line from start to end with an arrowhead at end
    public final void drawArrow (Canvas canvas, Point start, Point end) {
        paint.setColor(lineColor);
        canvas.drawLine(start.x, start.y, end.x, end.y, paint);
        float arrowSize = 35;
        float arrowAngle = (float) Math.toRadians(25f);
        float deltaY = end.y - start.y;
        float deltaX = end.x - start.x;
        // The shaft's angle points from start to end. Each head stroke runs 35 pixels back from
        // end at 25 degrees either side of it. For a shaft going right (angle 0), one stroke ends
        // near (end.x-31.7, end.y+14.8) and the other near (end.x-31.7, end.y-14.8).
        float angle = (float) Math.atan2(deltaY, deltaX);
        float x1 = end.x - (float) Math.cos(angle - arrowAngle) * arrowSize;
        float y1 = end.y - (float) Math.sin(angle - arrowAngle) * arrowSize;
        float x2 = end.x - (float) Math.cos(angle + arrowAngle) * arrowSize;
        float y2 = end.y - (float) Math.sin(angle + arrowAngle) * arrowSize;
        canvas.drawLine(end.x, end.y, x1, y1, paint);
        canvas.drawLine(end.x, end.y, x2, y2, paint);
    }
    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
        // Clearing the end point hides the in-progress arrow until setEndPoint supplies a new end.
        endPoint = null;
        invalidate();
    }
    
    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
        invalidate();
    }
}
