package app.cache8;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import app.io.FileUtils;

/** The crash handler's folders: reports kept on disk and the working folders of reports being collected. */
public final class CacheDirs {
    static final String PRIVATE_DIR = "crash_handler";
    static final String REPORT_DIR = "reports";
    static final String ARCHIVE_DIR = "archives";
    /** Reports older than this are removed by {@link #clean}. */
    static final long MAX_AGE_MS = 7L * 24 * 3600 * 1000;

    private CacheDirs() {
    }

    public static File getPrivateDir(Context context) {
        File dir = new File(context.getFilesDir(), PRIVATE_DIR);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getReportDir(Context context, boolean create) {
        File dir = new File(getPrivateDir(context), REPORT_DIR);
        if (create && !dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getArchiveDir(Context context) {
        File dir = new File(getPrivateDir(context), ARCHIVE_DIR);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Removes saved reports older than a week. */
    public static void clean(Context context) {
        File[] reports = getReportDir(context, false).listFiles();
        if (reports == null) return;
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        for (File report : reports) {
            if (report.lastModified() < oldest) {
                try {
                    FileUtils.deleteRecursively(report);
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Removes the working folders of reports collected by an earlier version. */
    public static void deleteCache(Context context) {
        try {
            FileUtils.deleteRecursively(new File(getPrivateDir(context), ARCHIVE_DIR));
        } catch (IOException ignored) {
        }
    }
}
