package app.media.model;

import android.net.Uri;
import android.os.Parcelable;

/**
 * A parcelable media item addressed by its content Uri.
 */
public interface Media extends Parcelable {
    Uri getUri();
}
