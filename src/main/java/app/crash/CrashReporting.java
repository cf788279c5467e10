package app.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.log.LogCollector;
import app.log.Logger;
import app.sdk.core.base.upload.HttpLogUploader;
import app.sdk.core.base.upload.LogUploader;
import unnamed.ReportPolicy;

/**
 * Sets up crash reporting: every uncaught exception is written to the day's crash log
 * (crash_logs/yyyyMMdd.log under the app's files) before the process's own handling, and the
 * finished logs of earlier days are uploaded to the crash report server.
 */
public final class CrashReporting {
    public static final String LOG_DIR = "crash_logs";

    private CrashReporting() {
    }

    public static File logDir(Context context) {
        return new File(context.getFilesDir(), LOG_DIR);
    }

    /** The name of the day's log, as LogCollector expects it. */
    public static String logName(Date day) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(day) + ".log";
    }

    /** Starts writing crashes to today's log and puts the reporting handlers in front of the current one. */
    public static void install(Context context, ReportPolicy policy) {
        Logger.init(logDir(context).getAbsolutePath(), logName(new Date()), tag(context));
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == null) {
            current = (thread, throwable) -> Log.e("CrashReporting", "uncaught in " + thread.getName(), throwable);
        }
        Thread.setDefaultUncaughtExceptionHandler(HandlerWrappers.wrapWithPolicy(current, policy));
    }

    /** The collector of this app's crash logs, uploading with {@code uploader}. */
    public static LogCollector collector(Context context, LogUploader uploader) {
        return new LogCollector(logDir(context).getAbsolutePath(), uploader);
    }

    /** Uploads the finished crash logs to the crash report server in the background. */
    public static void uploadPending(Context context) {
        collector(context, new HttpLogUploader()).start();
    }

    private static String tag(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName == null ? "" : info.versionName;
        } catch (Exception ignored) {
        }
        return context.getPackageName() + " " + version;
    }
}
