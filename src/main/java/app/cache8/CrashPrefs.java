package app.cache8;

import android.content.Context;
import android.content.SharedPreferences;

/** The crash handler's saved state: last crash time, crash counts per process, the running version and start time. */
public final class CrashPrefs {
    static final String PREFS = "crash_handler";
    static final String KEY_LAST_CHECK = "last_crash";
    static final String KEY_VERSION_NAME = "version_name";
    static final String KEY_VERSION_CODE = "version_code";
    static final String KEY_START = "start_time";
    static final String KEY_ENABLED = "report_enabled";
    static final String KEY_UPLOADING = "uploading";
    static final String KEY_LAUNCH_COUNT = "launch_count";

    private CrashPrefs() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The time of the last crash (ms); it is kept once, whatever {@code name} is. */
    public static long getLastCheck(Context context, String name, long def) {
        return prefs(context).getLong(KEY_LAST_CHECK, def);
    }

    public static void setLastCheck(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_CHECK, time).commit();
    }

    public static int getCount(Context context, String name, int def) {
        return prefs(context).getInt(name, def);
    }

    public static void setCount(Context context, String name, int count) {
        prefs(context).edit().putInt(name, count).commit();
    }

    /** Stores the running version; true when it differs from the one stored before (an update or a first start). */
    public static boolean checkVersion(Context context, String versionName, int versionCode) {
        SharedPreferences prefs = prefs(context);
        String storedName = prefs.getString(KEY_VERSION_NAME, null);
        int storedCode = prefs.getInt(KEY_VERSION_CODE, Integer.MIN_VALUE);
        boolean changed = storedCode != versionCode || storedName == null || !storedName.equals(versionName);
        if (changed) {
            prefs.edit().putString(KEY_VERSION_NAME, versionName).putInt(KEY_VERSION_CODE, versionCode).commit();
        }
        return changed;
    }

    /** Records a start: its time, and one more in the launch count. */
    public static void markStart(Context context, long time) {
        prefs(context).edit().putLong(KEY_START, time).putInt(KEY_LAUNCH_COUNT, getLaunchCount(context) + 1).commit();
    }

    public static int getLaunchCount(Context context) {
        return prefs(context).getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static long getStartTime(Context context) {
        return prefs(context).getLong(KEY_START, 0);
    }

    /** Whether reports of throwables the app hands over itself are sent; on unless turned off. */
    public static boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_ENABLED, true);
    }

    public static void setEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).commit();
    }

    /** Marks that the user sent the last report and it is on its way. */
    public static void setUploading(Context context, boolean uploading) {
        prefs(context).edit().putBoolean(KEY_UPLOADING, uploading).commit();
    }

    /** The report went through: the uploading mark is cleared. */
    public static void clearFlag(Context context) {
        prefs(context).edit().remove(KEY_UPLOADING).commit();
    }

    /** Forgets the last crash and the uploading mark, after the user dropped the report. */
    public static void reset(Context context) {
        prefs(context).edit().remove(KEY_LAST_CHECK).remove(KEY_UPLOADING).commit();
    }
}
