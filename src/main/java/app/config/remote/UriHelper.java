package app.config.remote;

import android.content.Context;
import android.net.Uri;

/** The address of the app's own download records. */
public final class UriHelper {
    private UriHelper() {
    }

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/downloads");
    }
}
