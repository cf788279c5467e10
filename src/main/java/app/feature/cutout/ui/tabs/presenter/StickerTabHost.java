package app.feature.cutout.ui.tabs.presenter;

import app.feature.cutout.ui.material.data.repo.model.StickerItem;

/** The cutout editor as its sticker tab panel drives it: apply, close, confirm and the panel's drag. */
public interface StickerTabHost {
    void onApply(StickerItem item);

    void close();

    void onResume2();

    void onStateChanged(int state);

    void onScrolled(int state, float value, int scale);

    void setMode(int mode);
}
