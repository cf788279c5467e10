package app.feed.core.ui;

import android.app.Activity;

/** Page navigation of the template list. */
public final class TemplateListNavigator {
    public static final TemplateListNavigator INSTANCE = new TemplateListNavigator();

    private TemplateListNavigator() {
    }

    /** Back to the page before: the activity closes. */
    public void navigateBack(Activity activity) {
        if (activity != null && !activity.isFinishing()) activity.finish();
    }
}
