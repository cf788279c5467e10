package album.ui;

import java.util.ArrayList;

import app.gallery.guide.item.common.ToastUtil;
import app.gallery.guide.item.model.AdView;

/**
 * Display side of the picture viewer; reset returns it to its initial state.
 */
public interface AlbumDisplay extends ToastUtil {
    void showPictures(ArrayList<AdView> images, int index);
    void reset();
    void showMessage(String message);
}
