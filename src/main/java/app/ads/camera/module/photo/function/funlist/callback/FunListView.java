package app.ads.camera.module.photo.function.funlist.callback;

import java.util.List;

import app.ui.loading.overlay.OverlayHost;
import app.ads.camera.module.photo.function.funlist.FunItem;

/**
 * Adds list selection and reporting to OverlayHost.
 */
public interface FunListView extends OverlayHost {
    void setItems(List<FunItem> items);

    /**
     * The item and its position are passed together, so callers must keep them pointing at the
     * same entry.
     */
    void selectItem(FunItem funItem, int position);

    void report(String anicode, String video);
}
