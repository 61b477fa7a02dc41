/*
 * Builds a LineDrawView in code and drives it from raw touch events. Down sets the start point,
 * each move updates the end point, and up appends a Line from the start point to the lift point,
 * then clears the start. Finished lines accumulate in the view's lines list.
 */
package linegame;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torrebex.banglaalphabet.Games.Fragment.LineGame.LineDrawView;

/**
 * Hosts LineDrawView: a drag draws an arrow from where it began, and lifting the finger keeps it
 * as a Line.
 */
public class LineGameFragment extends Fragment {

    public LineDrawView lineDrawView;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lineDrawView = new LineDrawView(requireContext(), null);
        lineDrawView.setOnTouchListener((v, event) -> {
            // Touch coordinates are truncated to whole pixels relative to the view.
            Point point = new Point((int) event.getX(), (int) event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lineDrawView.setStartPoint(point);
                    break;
                case MotionEvent.ACTION_MOVE:
                    lineDrawView.setEndPoint(point);
                    break;
                case MotionEvent.ACTION_UP:
                    // The start point must be read before it is cleared on the next line, or the
                    // stored Line would begin at null.
                    lineDrawView.lines.add(new Line(lineDrawView.startPoint, point));
                    lineDrawView.setStartPoint(null);
                    break;
            }
            // Consuming every event, including the down, is what keeps the later move and up
            // events coming to this listener.
            return true;
        });
        return lineDrawView;
    }
}
