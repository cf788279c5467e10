package album.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.ui.loading.overlay.OverlayHost;
import app.gallery.guide.item.model.AdView;

/**
 * Screen contract for the album page; it also inherits the page behaviour of OverlayHost.
 */
public interface AlbumView extends OverlayHost {

    Activity getActivity();

    void setItems(List<Object> games);

    void updatePicture(AdView adInfo, int type);

    /**
     * Index is the position in images to open first.
     */
    void showPictures(ArrayList<AdView> images, int index);

    void showMessage(String message);

    void showLoading();

    /** The album media presenter's generation: a photo opened, removed, the list redrawn, a photo picked. */
    default void openPicture(String path) {
    }

    default void removeItem(List<? extends AdView> pictures, int index) {
    }

    default void refresh(List<Object> items) {
        setItems(items);
    }

    default void selectPicture(AdView picture, int index) {
    }
}
