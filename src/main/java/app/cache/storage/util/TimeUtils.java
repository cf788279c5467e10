package app.cache.storage.util;

import android.content.Context;

import app.cache.util.AppFacade;

/**
 * 시간 관련 유틸
 *
 */
public class TimeUtils {

    private static final long ONE_MINUTE = 60000;
    private static final long FIVE_MINUTES = 300000;
    private static final long THIRTY_MINUTES = 1800000;

    public static boolean isSessionActive(Context context) {
        long sessionStartTime = AppFacade.getStartTime();
        return System.currentTimeMillis() - sessionStartTime < THIRTY_MINUTES;
    }

    public static boolean isUnderOneMinute(long elapsed) {
        return elapsed < ONE_MINUTE;
    }

    public static boolean isUnderFiveMinutes(long elapsed) {
        return elapsed < FIVE_MINUTES;
    }

    /** The first minute of use in all. */
    public static boolean isEarlyStage(long totalDuration) {
        return isUnderOneMinute(totalDuration);
    }

    /** The first five minutes of use in all. */
    public static boolean isMiddleStage(long totalDuration) {
        return isUnderFiveMinutes(totalDuration);
    }
}
