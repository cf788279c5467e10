package app.album.listener;

/**
 * Told by the album page's photo source ({@link AlbumDataSource}) each time its photos have been read.
 */
public interface AlbumDataListener {
    void onDataChanged(boolean dataChanged);
}
