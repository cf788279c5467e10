package app.media.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;

/**
 * A parcelable media item addressed by its content Uri.
 */
public interface Media extends Parcelable {
    Uri getUri();

    /** Saves the bitmap to the shared gallery as a new picture and returns its entry. */
    static Uri save(Context context, Bitmap bitmap) {
        return MediaStoreWorks.save(context, bitmap);
    }
}
