package app.config.remote;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Places a download's file: the path its file name (a file URI or a path) names, with its folder made. */
public final class DownloadStore {
    private DownloadStore() {
    }

    public static String insert(Context context, String url, String fileName, String title, String referer,
            String mimeType, String description, long contentLength, DownloadInsertCallback callback) {
        String path = fileName;
        if (fileName != null && fileName.startsWith("file:")) {
            path = Uri.parse(fileName).getPath();
        }
        if (path == null) {
            return null;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (callback != null) {
            callback.onInserted(url, path);
        }
        return path;
    }
}
