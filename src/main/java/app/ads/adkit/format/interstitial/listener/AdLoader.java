package app.ads.adkit.format.interstitial.listener;

import app.filter.panel.FilterPanelFragment;
import app.internal.camera.camera.camera.util.FilterStripItem;
import app.model.edit.FilterBean;
import app.style.camera.camera.camera.model.FilterItem;

/** What the filter panel tells the editor behind it, and asks it. */
public interface AdLoader {
    void onShow();

    void onReset();

    void close();

    void onProgress(int progress);

    void onStartTracking();

    void onStopTracking();

    /** The filter the edited layer has now, or null. */
    FilterBean getCurrentFilter();

    void onStickerSelected(FilterStripItem sticker);

    /** Whether the cut filter may be applied now (false undoes the pick). */
    boolean canApply(FilterItem item);

    /** A locked filter was tapped: {@code type} 0 the catalogue's list, 1 the cut filters. */
    void onPay(int type, String id, FilterPanelFragment panel);
}
