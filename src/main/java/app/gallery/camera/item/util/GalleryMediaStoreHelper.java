package app.gallery.camera.item.util;

import android.content.Context;

/**
 * Media store upkeep for the gallery's pictures.
 */
public final class GalleryMediaStoreHelper {
    private GalleryMediaStoreHelper() {
    }

    /**
     * After the file at {@code path} was moved away: its media store row is dropped and the
     * gallery's albums are told (image event 2 with the path) so they load again without it.
     */
    public static void loadAlbums(Context context, String path) {
        app.gallery.guide.item.common.MediaStoreHelper.deleteImageFile(context, path);
    }
}
