package app.ui.util.util;

import androidx.annotation.UiThread;

/**
 * Callback interface for system state
 */
public interface StateListener {
    /**
     * Method called when the status changes
     *
     * @param isCharging the new status
     */
    @UiThread
    void onStatusChanged(boolean isCharging);
}
