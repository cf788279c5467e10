package app.editor.layers.loader;

import app.studio.core.ui.cutout.app.CutoutPage;

/** Creates the cut step of a cutout edit page. */
public class StickerState {
    public CutoutPage createPage() {
        return new CutoutPage();
    }
}
