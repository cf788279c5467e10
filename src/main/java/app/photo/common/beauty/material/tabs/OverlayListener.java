package app.photo.common.beauty.material.tabs;

import app.photo.common.beauty.material.filter.TapItem;

/** What the material tab panel (PrefsHelper) reports: a chosen entry and its two buttons. */
public interface OverlayListener {
    void onTapSelected(TapItem item);

    void onExchangeGenderClicked();

    void onBottomToolsClicked();
}
