package ui.statusbar.tint;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Stand-in for the status-bar tint library, which no registry serves: colours the window's status bar.
 */
public class StatusBarTint {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
