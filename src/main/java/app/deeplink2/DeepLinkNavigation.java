package app.deeplink2;

import android.app.Activity;

import app.widget.DeepLinkActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows an in-app link from a page that has just been opened, e.g. a link a notification or
 * the editor hand-off carried; a text that is not an app link is ignored.
 */
public final class DeepLinkNavigation {
    public static final DeepLinkNavigation INSTANCE = new DeepLinkNavigation();

    private DeepLinkNavigation() {
    }

    /** Returns whether the link named a page that was opened. */
    public final boolean handleDeepLink(String deepLink, Activity activity, String source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (deepLink == null || deepLink.isEmpty()) {
            return false;
        }
        return DeepLinkActivity.INSTANCE.handle(activity, deepLink, -1, source, false);
    }
}
