package app.notification;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the media store's pictures: each change runs the screenshot notice (and, when it shows
 * no preview window, the new-photo reminders) on the main thread.
 */
public final class ScreenshotObserver extends ContentObserver {
    private static ScreenshotObserver registered;
    private static android.content.ContentResolver resolver;

    private ScreenshotObserver() {
        super(new Handler(Looper.getMainLooper()));
    }

    /** Starts watching; later calls do nothing. */
    public static synchronized void register(Context context) {
        android.content.ContentResolver current = context.getApplicationContext().getContentResolver();
        if (registered != null && resolver == current) {
            return;
        }
        registered = new ScreenshotObserver();
        resolver = current;
        current.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, registered);
    }

    public static synchronized void unregister(Context context) {
        if (registered != null) {
            resolver.unregisterContentObserver(registered);
            registered = null;
            resolver = null;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        ScreenshotNotifier.getInstance().init(Looper.getMainLooper());
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }
}
