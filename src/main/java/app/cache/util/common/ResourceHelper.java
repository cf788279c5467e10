package app.cache.util.common;

import android.database.Cursor;

import java.io.Closeable;

/** Closing resources without caring whether closing fails. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do when closing fails
        }
    }

    public static void closeCursor(Cursor cursor) {
        closeQuietly(cursor);
    }
}
