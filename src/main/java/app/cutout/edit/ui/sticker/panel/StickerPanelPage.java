package app.cutout.edit.ui.sticker.panel;

import app.cutout.edit.ui.store.page.TabFragment;

/** A page of the sticker panel's pager: the tab fragment it shows. */
public class StickerPanelPage {
    public TabFragment fragment;

    public static StickerPanelPage newInstance() {
        return new StickerPanelPage();
    }

    public void setFragment(TabFragment fragment) {
        this.fragment = fragment;
    }
}
