package app.cache8;

import android.content.Context;

import java.io.IOException;

import app.io.FileUtils;

/** The crash reports kept on disk. */
public final class CacheFiles {

    private CacheFiles() {
    }

    /** Removes every crash report kept on disk. */
    public static void clearFiles(Context context) {
        try {
            FileUtils.deleteRecursively(CacheDirs.getReportDir(context, false));
        } catch (IOException ignored) {
        }
    }
}
