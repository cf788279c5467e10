package common.ui.view.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a second click arriving within {@link #MIN_INTERVAL_MS} of the last
 * one it passed on, so a double tap runs the action once.
 */
public abstract class ViewClickListener implements View.OnClickListener {
    public static final long MIN_INTERVAL_MS = 500L;

    private long lastClickTime;

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onViewClick(view);
    }

    public abstract void onViewClick(View view);
}
