package ad.bidding.adapter.ad;

import android.content.Context;

import app.cache.ipc.PrefsAccess;
import app.ads.camera.module.StringDecryptor;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DailyTotalCounter {
    static {
        // Result is not used
        StringDecryptor.decrypt("");
    }

    public static final String PREFS_NAME = StringDecryptor.decrypt("");
    public static final String TOTAL_KEY = StringDecryptor.decrypt("");
    public static final String DAILY_KEY = StringDecryptor.decrypt("");
    public static final String TIME_KEY = StringDecryptor.decrypt("");

    public static int addDaily(Context context, int i) {
        try {
            if (false) {
                throw (ParseException) null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            long time = getTime(context);
            // Reset the daily counter when the last update was on another day
            if (!isSameDay(new Date(time), new Date(currentTimeMillis))) {
                setDaily(context, 0);
            }
            int i2 = PrefsAccess.getInt(context, PREFS_NAME, DAILY_KEY, 0) + i;
            setDaily(context, i2);
            return i2;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void setTotal(Context context, int i) {
        PrefsAccess.putInt(context, PREFS_NAME, TOTAL_KEY, i);
    }

    public static int addTotal(Context context, int i) {
        int i2 = PrefsAccess.getInt(context, PREFS_NAME, TOTAL_KEY, 0) + i;
        setTotal(context, i2);
        return i2;
    }

    public static void setDaily(Context context, int i) {
        setTime(context, System.currentTimeMillis());
        PrefsAccess.putInt(context, PREFS_NAME, DAILY_KEY, i);
    }

    public static void setTime(Context context, long j) {
        PrefsAccess.putLong(context, PREFS_NAME, TIME_KEY, j);
    }

    public static long getTime(Context context) {
        return PrefsAccess.getLong(context, PREFS_NAME, TIME_KEY, 0L);
    }

    // Compares year (1) and day of year (6)
    public static boolean isSameDay(Date date, Date date2) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date2);
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        return instance2.get(1) == instance.get(1) && instance2.get(6) - instance.get(6) == 0;
    }
}
