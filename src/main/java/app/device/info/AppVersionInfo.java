package app.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.cache.util.AppFacade;

/** The app's facts that the analytics SDK reports. */
public final class AppVersionInfo {
    private AppVersionInfo() {
    }

    /** The app's version code, or 0 when the package can't be read. */
    public static int getCode() {
        try {
            Context context = AppFacade.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
