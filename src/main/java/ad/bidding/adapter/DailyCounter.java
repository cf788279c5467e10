package ad.bidding.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Today's revenue events, kept in preferences and started afresh each day: getLimit adds a value
 * to today's total and answers it, getCount adds one event and answers today's count.
 */
public final class DailyCounter {

    public static synchronized int getLimit(Context context, int value) {
        return add(context, "total", value);
    }

    public static synchronized int getCount(Context context, int value) {
        return add(context, "count", 1);
    }

    public static int add(Context context, String what, int delta) {
        if (context == null) {
            return delta;
        }
        SharedPreferences prefs = context.getSharedPreferences("daily_counter", Context.MODE_PRIVATE);
        String key = what + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        int value = prefs.getInt(key, 0) + delta;
        prefs.edit().putInt(key, value).apply();
        return value;
    }
}
