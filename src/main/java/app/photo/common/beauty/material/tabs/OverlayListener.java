package app.photo.common.beauty.material.tabs;

import app.photo.common.beauty.material.filter.BeautyMaterialEntry;

/** What the material tab panel (BaseMaterialTabPanel) reports: a chosen entry and its two buttons. */
public interface OverlayListener {
    void onTapSelected(BeautyMaterialEntry item);

    void onExchangeGenderClicked();

    void onBottomToolsClicked();
}
