package app.sdk.ads.DownloadTask.DownloadTask.AppContext2.util;

import android.util.Log;
import app.sdk.ads.DownloadTask.DownloadTask.EventTracker.AdRoiDebugConfig;

public class AdStatsLogger {


    /**
     * 仅在调试开启时输出日志
     */
    public static void logInfo(String desc, String sence, Object msg) {
        // Every shorter overload pads the missing arguments with "" and ends in the six-argument
        // form, so all info output shares one format.
        logInfo(desc, sence, msg, "");
    }

    public static void logInfo(String desc, String sence, Object msg, Object obj, Object obj2) {
        logInfo(desc, sence, msg, obj, obj2, "");
    }

    public static void logError(String desc, String sence, Object msg, Throwable throwable) {
        // Output depends on isDebug at call time; when it is false the message string is never
        // built.
        if (AdRoiDebugConfig.isDebug()) {
            // Uses the same tag as the info logs, so filtering on it shows both; the throwable
            // goes to Log.e so its stack trace is printed.
            Log.e("U_ROI_AdStats", desc + " " + sence + " " + msg, throwable);
        }
    }

    public static void logInfo(String desc, String sence, Object msg, Object obj) {
        logInfo(desc, sence, msg, obj, "");
    }

    /**
     * Info messages are also written at error level; an example line is "desc# sence(), msg obj
     * obj2 obj3", and unused slots print as blanks.
     */
    public static void logInfo(String desc, String sence, Object msg, Object obj, Object obj2, Object obj3) {
        if (AdRoiDebugConfig.isDebug()) {
            Log.e("U_ROI_AdStats", desc + "# " + sence + "(), " + msg + " " + obj + " " + obj2 + " " + obj3);
        }
    }
}
