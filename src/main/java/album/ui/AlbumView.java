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
}
