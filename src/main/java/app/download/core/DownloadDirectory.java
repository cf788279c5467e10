package app.download.core;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Where downloaded resources (templates, stickers, effect packs) are kept: a "downloads" folder
 * in the app's files, created at start-up.
 */
public final class DownloadDirectory {
    private static volatile File downloadDir;

    private DownloadDirectory() {
    }

    public static void init(Application app) {
        File dir = new File(app.getFilesDir(), "downloads");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = app.getCacheDir();
        }
        downloadDir = dir;
    }

    /** The download folder; set by init, or the files folder of {@code context} before it. */
    public static File getDownloadDir(Context context) {
        File dir = downloadDir;
        return dir != null ? dir : context.getFilesDir();
    }
}
