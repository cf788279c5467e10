package app.ui.camera.immersive.limit;

import android.app.Activity;
import android.content.SharedPreferences;

import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import app.cache7.CacheSync;

public class DownloadTask {

    public static final String PREF_NAME = StringDecryptor.decrypt("");
    public static final String KEY_USAGE_START = StringDecryptor.decrypt("");
    public static final String KEY_LAST_OPEN = StringDecryptor.decrypt("");

    public static final String KEY_FLAG;
    public static final String KEY_SAVED_TIME;
    public static final String KEY_UPTIME;

    public static final String CONFIG_SECTION;
    public static final String KEY_WINDOW_HOURS;
    public static final String KEY_LIMIT_HOURS;
    public static final String KEY_ENABLED;

    static {
        // Some of the decoded values are not kept
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        KEY_FLAG = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        KEY_SAVED_TIME = StringDecryptor.decrypt("");
        KEY_UPTIME = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        CONFIG_SECTION = StringDecryptor.decrypt("");
        KEY_WINDOW_HOURS = StringDecryptor.decrypt("");
        KEY_LIMIT_HOURS = StringDecryptor.decrypt("");
        KEY_ENABLED = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
    }

    public static void setSavedTime(long savedTime){
        SharedPreferences sp = AppFacade.getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        sp.edit().putLong(KEY_SAVED_TIME, savedTime).apply();
    }
    public static long getSavedTime(){
        SharedPreferences sp = AppFacade.getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        return sp.getLong(KEY_SAVED_TIME, 0);
    }
    public static void setUptime(long uptime){
        SharedPreferences sp = AppFacade.getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        sp.edit().putLong(KEY_UPTIME, uptime).apply();
    }

    public static void setUsageStart(long ms) {
        AppFacade.getContext()
                .getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE)
                .edit()
                .putLong(KEY_USAGE_START, ms)
                .apply();
    }

    public static long getUsageStart() {
        return AppFacade.getContext()
                .getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE)
                .getLong(KEY_USAGE_START, 0);
    }

    public static void setLastOpen(long ms) {
        AppFacade.getContext()
                .getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE)
                .edit()
                .putLong(KEY_LAST_OPEN, ms)
                .apply();
    }

    public static long getLastOpen() {
        return AppFacade.getContext()
                .getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE)
                .getLong(KEY_LAST_OPEN, 0);
    }

    public static long getUptimeValue() {
        return AppFacade.getContext()
                .getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE)
                .getLong(KEY_UPTIME, 0);
    }

    public static boolean isLimitFeatureOn() {
        if (!AppFacade.isSupported()) return false;
        
        // Out-of-range config values count as enabled
        int enabled = CacheSync.getInt(CONFIG_SECTION, KEY_ENABLED, 1);
        if (enabled < 0 || enabled > 1) enabled = 1;
        return enabled == 1;
    }

    public static long getDurationMillis() {
        int hours = CacheSync.getInt(CONFIG_SECTION, KEY_WINDOW_HOURS, 2);
        if (hours <= 0) hours = 2;
        return hours * 3600000L;
    }

    public static long getLimitMillis() {
        return getLimitHours() * 3600000L;
    }

    public static int getLimitHours() {
        int h = CacheSync.getInt(CONFIG_SECTION, KEY_LIMIT_HOURS, 24);
        return h > 0 ? h : 24;
    }

    
    
    
    public static String formatMinutes(long millis) {
        int mins = (int) (millis % (1000 * 60 * 60) / (60 * 1000));
        return mins < 10 ? StringDecryptor.decrypt("") + mins : String.valueOf(mins);
    }

    public static String formatSeconds(long millis) {
        int secs = (int) (millis % (1000 * 60 * 60) % (1000 * 60) / (1000));
        return secs < 10 ? StringDecryptor.decrypt("") + secs : String.valueOf(secs);
    }

    public static String formatHours(long millis) {
        long hours = millis / (1000 * 60 * 60);
        return String.valueOf(hours);
    }

    public static boolean isLimitReached() {
        long uptime = AppFacade.getUptime();
        if(uptime >= 26) return false;
        return uptime != 0 && uptime < AppFacade.getUptimeLimit();
    }


    public static void setFlag(boolean isShowed) {
        SharedPreferences sp = AppFacade.getContext().getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_FLAG, isShowed).apply();
    }

    public static boolean shouldShowLimit() {        
        if(DeviceChecker.isDeviceBlocked()) return false;
        if(!isLimitFeatureOn()) return false;
        if(isLimitReached()) return false;
        return true;
    }

}
