package app.gallery.core.data.loader;

import android.content.Context;

import java.util.ArrayList;

import app.album.common.MediaStoreQueries;
import app.gallery.core.data.photo.PictureAlbum;

/** The device's picture albums. */
public final class PictureAlbumLoader {
    private PictureAlbumLoader() {
    }

    /** The albums holding pictures; empty when the store can't be read. */
    public static ArrayList<PictureAlbum> getAlbums(Context context) {
        return new ArrayList<>(MediaStoreQueries.queryAlbums(context));
    }
}
