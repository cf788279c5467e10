package app.base.common.notification;

import android.app.Activity;

import app.widget.WebViewActivity;

/** The page an operate notification opens: the web page given by its "extra_url". */
public final class NotificationRouter {
    public static final NotificationRouter INSTANCE = new NotificationRouter();

    private NotificationRouter() {
    }

    public Class<? extends Activity> getTarget() {
        return WebViewActivity.class;
    }
}
