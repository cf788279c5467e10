package app.crash.handler;

import java.io.File;

import android.text.TextUtils;

import app.crash.handler.report.CrashReporter.ReportInfo;
import app.io.FileUtils;
import app.log.Logger;

/** What a crash report takes from the app's report settings and its daily log. */
public class ReportInfoUtils {
    public static String getChannel(ReportInfo reportInfo) {
        return reportInfo.getChannelId();
    }

    /** The daily log's text (app/log/Logger); null when there is none. */
    public static String getLogContent(ReportInfo reportInfo) {
        if (TextUtils.isEmpty(Logger.dir) || TextUtils.isEmpty(Logger.fileName)) {
            return null;
        }
        File file = new File(Logger.dir, Logger.fileName);
        return file.isFile() ? FileUtils.readText(file) : null;
    }
}
