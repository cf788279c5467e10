package crashreporter.core.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.UUID;

import app.CrashTracking;

/** The install's identity sent with every crash report. */
public final class ReportInfo {
    static final String PREFS = "crash_report_info";
    static final String KEY_INSTANCE = "instance_id";

    private ReportInfo() {
    }

    /** This install's report id, made once and kept. */
    public static String buildInfo(CrashTracking.Config config) {
        SharedPreferences prefs = config.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTANCE, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTANCE, id).commit();
        }
        return id;
    }

    /** When the app was first installed (ms), or 0 when unknown. */
    public static long mark(CrashTracking.Config config) {
        Context context = config.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
