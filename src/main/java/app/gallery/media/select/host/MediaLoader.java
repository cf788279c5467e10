package app.gallery.media.select.host;

import android.widget.ImageView;

/**
 * Loads the thumbnails of the media select page.
 */
public interface MediaLoader {

    /** Shows the picture at path in view, scaled down to the view. */
    void loadThumbnail(ImageView view, String path);

    /** Stops loading into view, as when its row is recycled. */
    void clear(ImageView view);
}
