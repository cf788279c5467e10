package app.album.listener;

import java.util.List;

import app.gallery.guide.item.model.AdView;

/**
 * Where the album page's photos come from and how its loading looks: the page's presenter attaches
 * to it, asks it to load, and reads the photos once told they changed.
 */
public interface AlbumDataSource {
    void attach(AlbumDataListener listener);

    void loadData();

    List<AdView> getData();

    /** A photo (just taken or edited) at this path is new in the gallery. */
    void onPathChanged(String path);

    void pause();

    void resume();

    /** The raw animation shown while the photos load; 0 for none. */
    int getLoadingAnimRes();
}
