package album.ui;

import java.util.ArrayList;
import java.util.List;

import app.gallery.guide.item.model.AdView;

/**
 * List screen that can also open the full-screen picture viewer.
 */
public interface AlbumListView extends app.ui.loading.overlay.OverlayHost {
    void updateList(List<? extends AdView> images);
    void showPictures(ArrayList<AdView> images, int index);
    void showMessage(String message);

    /** The album list presenter's generation: the loaded list, a photo opened at its place, a photo to crop. */
    default void setData(ArrayList<AdView> images) {
        updateList(images);
    }

    default void openPhoto(ArrayList<AdView> images, int index) {
        showPictures(images, index);
    }

    void showPhoto(String path);
}
