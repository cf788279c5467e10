/*
 * Routes SDK log records from static level shortcuts through one lazily created instance to
 * logcat, a log file and an optional extra appender. getInstance creates the instance, runs init
 * to open the file writer, and only then sets the shared needsHeader flag, so the first record
 * after creation is preceded by a version header. log masks the message, writes it to logcat,
 * writes it to the file if the level filter allows, and then writes it to logAppender. release and
 * close flush and shut down the file writer before the instance is dropped.
 */
package app.logging.core;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import app.common.SdkContext;

import java.io.File;

/**
 * SDK logger.
 */
public class SdkLogger {

    public static SdkLogger instance;
    /**
     * This flag is static and shared, set when an instance is created and cleared once the header
     * has reached both logcat and the file.
     */
    public static boolean needsHeader;
    public LogFileWriter logFileWriter;

    public LogAppender logAppender;

    public static final void verbose(String tag, String msg) {
        getInstance().log(1, tag, msg, null);
    }

    public static final void debug(String tag, String msg) {
        getInstance().log(2, tag, msg, null);
    }

    public static final void info(String tag, String msg) {
        getInstance().log(4, tag, msg, null);
    }

    public static final void warn(String tag, String msg) {
        getInstance().log(8, tag, msg, null);
    }

    public static final void error(String tag, String msg) {
        getInstance().log(16, tag, msg, null);
    }

    public static final void debug(String tag, String msg, Throwable throwable) {
        getInstance().log(2, tag, msg, throwable);
    }

    public static final void info(String tag, String msg, Throwable throwable) {
        getInstance().log(4, tag, msg, throwable);
    }

    public static final void error(String tag, String msg, Throwable throwable) {
        getInstance().log(16, tag, msg, throwable);
    }

    /**
     * The unsynchronized null test keeps the common path lock-free, and the second test inside the
     * lock stops two threads from each creating an instance.
     */
    public static SdkLogger getInstance() {
        if (instance == null) {
            synchronized (SdkLogger.class) {
                if (instance == null) {
                    instance = new SdkLogger();
                    instance.init();
                    needsHeader = true;
                }
            }
        }
        return instance;
    }

    public static void release() {
        synchronized (SdkLogger.class) {
            getInstance().close();
            if (instance != null) {
                instance = null;
            }
        }
    }

    public void log(int level, String tag, String msg, Throwable throwable) {
        // the SDK version header is written once, before the first record
        if (needsHeader) {
            String sdkPrefix = SdkContext.getSdkPrefix();
            // If the prefix is empty, the header is postponed and the flag stays set, so the check
            // repeats on every later call.
            if (!TextUtils.isEmpty(sdkPrefix)) {
                String header = sdkPrefix + " SDK_VERSION:3.5.7.lite";
                // Without a file writer the method returns here, so the current record is not
                // written anywhere.
                if (logFileWriter == null) {
                    return;
                }

                // write to logcat
                LogcatAppender.INSTANCE.write(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                // write to file
                logFileWriter.write(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                needsHeader = false;
            }
        }
        msg = maskSensitive(msg);
        LogcatAppender.INSTANCE.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
        // Only levels enabled in LOG_LEVELS reach the file, while logcat above receives every
        // level.
        if (SdkLogUtils.LevelFilter.isLevelEnabled(LogConstants.LOG_LEVELS, level)) {
            if (logFileWriter == null) {
                return;
            }
            logFileWriter.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
        }
        if (logAppender != null) {
            // Failures of the extra appender are caught and reported to logcat so they cannot
            // break the caller's logging call.
            try {
                logAppender.write(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable);
            } catch (Exception e) {
                Log.e(tag, "Exception", e);
            }
        }
    }

    /**
     * Returns "" for null or empty input, and replaces a message judged sensitive entirely with a
     * fixed mask rather than masking parts of it.
     */
    public final String maskSensitive(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        boolean security = SdkLogUtils.isSensitive(str);
        if (security) {
            return "xxxxxx";
        }
        return str;
    }

    /**
     * Picks external storage when the reported size exceeds SIZE_LIMIT and the SDK log directory
     * otherwise; any failure is logged and null is returned.
     */
    public static File getLogFilePath() {
        final String DEFAULT_LOG_FILE_NAME = LogConstants.LOG_FILE_NAME;
        File logFile = null;
        try {
            SdkLogUtils.AdErrorInfo adErrorInfo = SdkLogUtils.InitializerFactory.getAdErrorInfo();
            boolean boo = adErrorInfo != null && adErrorInfo.getSize() > LogConstants.SIZE_LIMIT;
            if (boo) {
                logFile = new File(Environment.getExternalStorageDirectory(), DEFAULT_LOG_FILE_NAME);
            } else {
                logFile = new File(SdkContext.getLogDir(), DEFAULT_LOG_FILE_NAME);
            }
        } catch (Throwable e) {
            error("openSDK_LOG", "getLogFilePath:", e);
        }
        return logFile;
    }

    public final void init() {
        File logFile = getLogFilePath();
        LogConfig config = new LogConfig(logFile, LogConstants.BUFFER_SIZE, LogConstants.FLUSH_INTERVAL,
                LogConstants.MAX_RETRY, LogConstants.ROTATE_POLICY, LogConstants.COMPRESS_ENABLED,
                10, LogConstants.ENCRYPT_ENABLED, LogConstants.FILE_PREFIX);
        logFileWriter = new LogFileWriter(config);
    }

    /**
     * Flushes before shutdown so buffered records are written, then clears the field so later log
     * calls skip the file.
     */
    public void close() {
        if (logFileWriter != null) {
            logFileWriter.flush();
            logFileWriter.shutdown();
            logFileWriter = null;
        }
    }
}
