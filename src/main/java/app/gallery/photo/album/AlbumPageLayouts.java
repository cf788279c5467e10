package app.gallery.photo.album;

import app.gallery.guide.item.R;

/** AlbumPageLayouts of the gallery album page. */
public final class AlbumPageLayouts {
    public static final int fragment_album_media = R.layout.fragment_album_media;

    private AlbumPageLayouts() {
    }
}
