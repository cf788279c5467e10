package app.base.core;

import android.content.Context;
import android.text.TextUtils;

import app.main.core.ui.router.Navigator;

/** Goes on to the page of a deep link once a guide step's video is over. */
public final class GuideDeepLinkOpener {
    private GuideDeepLinkOpener() {
    }

    public static void start(Context context, String deepLink) {
        if (context == null || TextUtils.isEmpty(deepLink)) {
            return;
        }
        Navigator.DeepLinkHelper.openDeepLink(context, deepLink, "guide", "guide");
    }
}
