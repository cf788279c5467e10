package app.gallery.feature.album.state;

import java.util.ArrayList;
import java.util.List;

import app.gallery.feature.album.host.AlbumLoadingStyle;
import app.gallery.feature.album.model.CutoutSticker;

/** One opening of the gallery: the ids picked so far, its configuration and its loading style. */
public class GallerySession {
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public CutoutSticker config;
    public AlbumLoadingStyle adStyle;

    public final List<Long> getSelectedIds() {
        return selectedIds;
    }

    public final CutoutSticker getConfig() {
        return config;
    }

    public final AlbumLoadingStyle getAdStyle() {
        return adStyle;
    }
}
