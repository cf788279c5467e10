/*
 * Looks up an installed package's icon and display label through PackageManager. Any lookup
 * failure counts as "not installed", and the methods fall back to a default instead of throwing.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.install.model.InstallInfo;

public class AppInfoUtils {

    /**
     * Returns null when the package is missing or the lookup fails for any reason, so callers must
     * handle null.
     */
    @Nullable
    public static Drawable getAppIcon(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getApplicationIcon(pkgName);
        } catch (Exception e) {
            // not install
            return null;
        }
    }

    /**
     * Uses installInfo.appName when it is non-empty, otherwise the system label, and the package
     * name itself if the lookup fails. installInfo must not be null, because its field is read
     * first.
     */
    public static CharSequence getAppName(Context context, String pkgName, InstallInfo installInfo) {
        if (!TextUtils.isEmpty(installInfo.appName)) {
            return installInfo.appName;
        }
        try {
            final PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            return pm.getApplicationLabel(ai);
        } catch (Exception e) {
            return pkgName;
        }
    }

}
