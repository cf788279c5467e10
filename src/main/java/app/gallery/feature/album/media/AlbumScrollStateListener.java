package app.gallery.feature.album.media;

/** Told when the album page's list starts settling after a fling (busy) and comes to rest (idle). */
public interface AlbumScrollStateListener {
    void onScrollBusy();

    void onScrollIdle();
}
