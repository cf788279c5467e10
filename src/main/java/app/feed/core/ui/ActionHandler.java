package app.feed.core.ui;

import android.app.Activity;

/** Page navigation of the template list. */
public final class ActionHandler {
    public static final ActionHandler INSTANCE = new ActionHandler();

    private ActionHandler() {
    }

    /** Back to the page before: the activity closes. */
    public void navigateBack(Activity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
