package album.ui;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.overlay.OverlayHost;
import app.gallery.guide.item.model.AdView;

/**
 * Display side of the album page: the photos, the empty state, a tapped photo handed on (to crop
 * it, or with the whole list from its index).
 */
public interface AlbumDisplay extends OverlayHost {
    void onDataLoaded(ArrayList<AdView> images, int index);
    void showNoPhotoView();
    void onCropRequested(String path);
    void showDataListToView(List<?> images);
}
