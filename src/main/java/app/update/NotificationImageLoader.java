package app.update;

import android.content.Context;
import android.graphics.Bitmap;

/** The host's image loader for the pictures of rich update notifications (AdProvider.getImageLoader). */
public interface NotificationImageLoader {
    /** Hears the bitmap of one address, or why it could not be loaded. */
    interface Callback2 {
        void onSuccess(Bitmap bitmap);

        void onFailure(String message);
    }

    void load(Context context, String url, Callback2 callback);
}
