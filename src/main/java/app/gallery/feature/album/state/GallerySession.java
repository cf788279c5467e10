package app.gallery.feature.album.state;

import java.util.ArrayList;
import java.util.List;

import app.gallery.feature.album.host.AlbumLoadingStyle;
import app.gallery.feature.album.model.AlbumPageConfig;

/** One opening of the gallery: the ids picked so far, its configuration and its loading style. */
public class GallerySession {
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public AlbumPageConfig config;
    public AlbumLoadingStyle adStyle;

    public final List<Long> getSelectedIds() {
        return selectedIds;
    }

    public final AlbumPageConfig getConfig() {
        return config;
    }

    public final AlbumLoadingStyle getAdStyle() {
        return adStyle;
    }
}
