package lib.common.tools.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import app.cache.util.AppFacade;

/**
 * The installed app's own name and launcher icon, as the package manager reports them.
 */
public final class AppInfoHelper {
    private AppInfoHelper() {
    }

    public static String getTitle() {
        Context context = AppFacade.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static Drawable getImage() {
        Context context = AppFacade.getContext();
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }
}
