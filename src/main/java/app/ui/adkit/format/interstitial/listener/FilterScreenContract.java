package app.ui.adkit.format.interstitial.listener;

import app.editor.adkit.adkit.adkit.item.MarkerItem;
import app.editor.adkit.adkit.adkit.listener.EditCell;
import app.model.edit.FilterBean;
import app.ui.base2.BaseScreen;
import app.ui.screen.Screen;

/**
 * Screen that loads with an element type, a provider string and a BaseScreen, decides through
 * accept which EditCell it handles, and exposes a FilterBean.
 */
public interface FilterScreenContract extends Screen {
    void onPrepare();

    void onSetItem(MarkerItem item);

    boolean accept(EditCell cell);

    void onLoad(int elementType, String currentProvider, BaseScreen cellFactory);

    void onSetState(int initialState);

    void onShow();

    void onFinish();

    FilterBean getFilter();

    /** The filter panel's strength bar moved. */
    void onProgress(int progress);

    void onStartTouch();

    void onStopTouch();

    /** A filter of the panel's strip was tapped. */
    void onFilterSelected(app.internal.camera.camera.camera.util.FilterStripItem filter);

    /** The panel's done: keep the filter. */
    void onRetry();
}
