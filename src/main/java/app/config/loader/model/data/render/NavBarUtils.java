package app.config.loader.model.data.render;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads.camera.module.StringDecryptor;

public class NavBarUtils {

    public static int getNavBarHeightIfVisible(Activity activity) {
        return isNavBarVisible(activity) ? getNavBarHeight(activity) : 0;
    }

    public static boolean isNavBarVisible(Activity activity) {
        View navBar = activity.findViewById(android.R.id.navigationBarBackground);
        // Null when the window has no navigation bar view, which counts as hidden.
        return navBar != null && navBar.getVisibility() != View.GONE && navBar.getVisibility() != View.INVISIBLE;
    }

    public static int getNavBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(StringDecryptor.decode("DwtPPAoAHlA6Az4IWCcyCQ9QMgUV"), StringDecryptor.decode("BQNUMAM="), StringDecryptor.decode("AARdJwIIDg=="));
        // getIdentifier returns 0 when the resource is absent, leaving height 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
