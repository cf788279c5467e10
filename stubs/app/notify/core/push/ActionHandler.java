/*
 * Stand-in for the closed push SDK's default message handler: every message received is posted as
 * a notification through NotificationHelper.
 */
package app.notify.core.push;

import android.content.Context;

public class ActionHandler {
    public ActionHandler() {
    }

    /** Handles one received message; true when it was shown. */
    public boolean onMessage(Context context, PushMessage message) {
        return NotificationHelper.show(context, message);
    }
}
