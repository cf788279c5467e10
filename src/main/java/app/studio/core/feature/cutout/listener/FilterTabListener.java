package app.studio.core.feature.cutout.listener;

import app.common.sdk.lib.core.download.DownloadedFilter;
import app.common.sdk.lib.core.sticker.FilterSticker;
import app.model.edit.FilterBean;
import app.ui.base2.BaseScreen;

/** Hears the studio's filter tab: shown, a style, sticker, alpha or download picked, applied, closed. */
public interface FilterTabListener {
    void close();

    void onShow();

    void onStyleChosen(int type, String styleId, BaseScreen screen);

    void onCutoutSelected(FilterSticker cutout);

    void onAlphaChanged(int range);

    void onApply();

    void onRelease();

    void onDismiss();

    FilterBean loadFilter();

    boolean onDownloadSelected(DownloadedFilter downloadTask);
}
