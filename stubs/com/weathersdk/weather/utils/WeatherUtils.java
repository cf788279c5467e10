/*
 * Stand-in for the closed weather SDK's (com.weathersdk) helpers: whether the last place may be asked
 * again, the day's text, the icon code and the place's local time.
 */
package com.weathersdk.weather.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weathersdk.weather.domain.model.weather.WeatherBean;
import com.weathersdk.weather.domain.model.weather.WeatherResultBean;

import java.util.Calendar;
import java.util.TimeZone;

public class WeatherUtils {
    private static final long IP_LOCATION_TTL = 60 * 60 * 1000L;
    /** About 5 km in degrees. */
    private static final double SAME_PLACE = 0.05;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("weathersdk", Context.MODE_PRIVATE);
    }

    /** True when the device is still near the place it was last located at; the new place is kept. */
    public static boolean reuseLastCity(Context context, double lon, double lat) {
        SharedPreferences prefs = prefs(context);
        boolean known = prefs.contains("lon");
        double lastLon = Double.longBitsToDouble(prefs.getLong("lon", 0));
        double lastLat = Double.longBitsToDouble(prefs.getLong("lat", 0));
        prefs.edit().putLong("lon", Double.doubleToLongBits(lon)).putLong("lat", Double.doubleToLongBits(lat)).apply();
        return known && Math.abs(lastLon - lon) < SAME_PLACE && Math.abs(lastLat - lat) < SAME_PLACE;
    }

    /** True when the place found from the device's address is younger than an hour. */
    public static boolean reuseLastCityByIP(Context context) {
        long time = prefs(context).getLong("ip_time", 0);
        return time != 0 && System.currentTimeMillis() - time < IP_LOCATION_TTL;
    }

    public static void saveIPLocationTime(Context context) {
        prefs(context).edit().putLong("ip_time", System.currentTimeMillis()).apply();
    }

    public static String getDailyDesc(Context context, WeatherResultBean resultBean) {
        WeatherBean weather = resultBean.getWeather();
        String desc = weather.getDescription() == null ? "" : weather.getDescription();
        return desc + " " + weather.getMin() + "~" + weather.getMax() + "\u00b0";
    }

    /** The icon code of a server weather code; the stand-in keeps the server's code. */
    public static int changeCode(WeatherResultBean resultBean, int code) {
        return code;
    }

    /** Now, in the place's time zone given as an offset from UTC in hours ("8", "+8", "-5"). */
    public static Calendar compareTimeZone(String utc) {
        if (utc == null || utc.isEmpty()) {
            return Calendar.getInstance();
        }
        String offset = utc.startsWith("+") || utc.startsWith("-") ? utc : "+" + utc;
        return Calendar.getInstance(TimeZone.getTimeZone("GMT" + offset));
    }
}
