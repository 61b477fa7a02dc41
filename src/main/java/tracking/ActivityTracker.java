package tracking;

import android.app.Activity;

/**
 * Keeps the activity that is resumed now, or null while none is.
 */
public class ActivityTracker {

    public static Activity resumed;

    public static void onResumed(Activity activity) {
        resumed = activity;
    }

    public static void onPaused() {
        resumed = null;
    }
}
