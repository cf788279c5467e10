package app.cache.runtime.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The parameters every page report carries besides its own: the app's version. */
public final class ReportParams {
    private static volatile ReportParams instance;

    private final String extra;

    private ReportParams(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        this.extra = "version=" + version;
    }

    public static ReportParams getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportParams.class) {
                if (instance == null) {
                    instance = new ReportParams(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The common parameters as one report string. */
    public String getExtra() {
        return extra;
    }
}
