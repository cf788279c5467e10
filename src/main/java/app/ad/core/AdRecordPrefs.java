package app.ad.core;

import android.content.Context;

import com.filter.camera.common.pref.CommonSharedPrefs;

/**
 * Persistent record of ad placements: when a placement was last shown, how often, and the free
 * uses earned by watching reward ads.
 */
public final class AdRecordPrefs {
    public static final String FILE = "ad_record";

    /** Suffix of a placement's show-count key. */
    public static final String COUNT_KEY = "_show_count";
    /** Suffix of a placement's last-show-time key. */
    public static final String TIME_KEY = "_show_time";
    /** What follows a position number in the key of its last show time. */
    public static final String KEY_PREFIX = TIME_KEY;

    public static final String REWARD_KEY = "reward_balance";

    /** Key ends of the placement loaders: a position's preload time, show count and last show time. */
    public static final String PREFIX = "_preload_time";
    public static final String placementPrefix = COUNT_KEY;
    /**
     * The interstitial loading dialog's key names. It hands recordShow its keys in the order
     * (TIME_SUFFIX, COUNT_SUFFIX) and reads a show's time under COUNT_SUFFIX, so TIME_SUFFIX names
     * the count key and COUNT_SUFFIX the time key, as the other callers store them.
     */
    public static final String TIME_SUFFIX = COUNT_KEY;
    public static final String COUNT_SUFFIX = TIME_KEY;
    /** The last show of any full-screen ad. */
    public static final String LAST_SHOW_KEY = "inter" + TIME_KEY;
    public static final String lastShowPrefix = TIME_KEY;

    private AdRecordPrefs() {
    }

    public static int getCount(Context context, String key) {
        return CommonSharedPrefs.getInt(FILE, context, key, 0);
    }

    /** Adds one to the count stored under {@code key}. */
    public static void increaseCount(Context context, String key) {
        CommonSharedPrefs.putInt(FILE, context, key, getCount(context, key) + 1);
    }

    public static long getLong(Context context, String key) {
        return CommonSharedPrefs.getLong(FILE, context, key, 0L);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return CommonSharedPrefs.getLong(FILE, context, key, defaultValue);
    }

    /**
     * Records a show now under {@code timeKey}; for a key ending in {@link #TIME_KEY} the
     * placement's show count (same prefix, {@link #COUNT_KEY}) goes up by one.
     */
    public static void recordShown(Context context, String timeKey) {
        CommonSharedPrefs.putLong(FILE, context, timeKey, System.currentTimeMillis());
        if (timeKey != null && timeKey.endsWith(TIME_KEY)) {
            String countKey = timeKey.substring(0, timeKey.length() - TIME_KEY.length()) + COUNT_KEY;
            CommonSharedPrefs.putInt(FILE, context, countKey, getCount(context, countKey) + 1);
        }
    }

    /** Records that loading started now under {@code timeKey}. */
    public static void recordPreload(Context context, String timeKey) {
        CommonSharedPrefs.putLong(FILE, context, timeKey, System.currentTimeMillis());
    }

    /** Counts one more show under {@code countKey} and records its time under {@code timeKey}. */
    public static void recordShow(Context context, String countKey, String timeKey) {
        increaseCount(context, countKey);
        CommonSharedPrefs.putLong(FILE, context, timeKey, System.currentTimeMillis());
    }

    public static long getRecordTime(Context context, String timeKey, long defaultValue) {
        return getLong(context, timeKey, defaultValue);
    }

    public static void saveTime(Context context) {
        CommonSharedPrefs.putLong(FILE, context, LAST_SHOW_KEY, System.currentTimeMillis());
    }

    public static long getLastShowTime(Context context) {
        return getLong(context, LAST_SHOW_KEY, 0L);
    }

    public static int getShowCount(Context context, String countKey) {
        return getCount(context, countKey);
    }

    public static long getLastShowTime(Context context, String timeKey, long defaultValue) {
        return getLong(context, timeKey, defaultValue);
    }

    /** Adds {@code count} earned uses to the reward balance. */
    public static void recordReward(Context context, int count) {
        CommonSharedPrefs.putInt(FILE, context, REWARD_KEY, getRewardBalance(context) + count);
    }

    public static int getRewardBalance(Context context) {
        return CommonSharedPrefs.getInt(FILE, context, REWARD_KEY, 0);
    }
}
