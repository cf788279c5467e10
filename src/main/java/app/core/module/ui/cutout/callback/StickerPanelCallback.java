package app.core.module.ui.cutout.callback;

import app.ads.style.PanelItemStyle;
import app.core.module.ui.material.store.data.model.StoreMaterialItem;

/** What the sticker panel reports to the cutout editor. */
public interface StickerPanelCallback {
    void close();

    void onScrolled(int offset, float ratio, int px);

    void dismiss();

    void setMode(int mode);

    void onItemPreview(StoreMaterialItem context, PanelItemStyle style);

    void onItemAdd(StoreMaterialItem task);

    void onStateChanged(int state);
}
