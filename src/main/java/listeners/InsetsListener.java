package listeners;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads the view's top by the system bars, as the inline listeners in GameActivity do. The number
 * names the calling screen and does not change the behaviour.
 */
public class InsetsListener implements OnApplyWindowInsetsListener {

    public final int screen;

    public InsetsListener(int screen) {
        this.screen = screen;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(0, systemBars.top, 0, 0);
        return insets;
    }
}
