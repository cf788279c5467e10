package app.editor.layers.loader;

import app.studio.core.ui.cutout.app.CutoutPage;

/** Creates the cut step of a cutout edit page. */
public class StickerState {
    public CutoutPage createPage() {
        return new CutoutPage();
    }

    /** The download state of a template that is ready (its files are in place). */
    public static final int STATUS = 2;
}
