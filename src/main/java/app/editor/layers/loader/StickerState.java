package app.editor.layers.loader;

import app.studio.core.ui.cutout.app.CutoutPage;

/** Creates the cut step of a cutout edit page. */
public class StickerState {
    public CutoutPage createPage() {
        return new CutoutPage();
    }

    public app.cutout.edit.tool.EditTool tool;

    /** The cutout edit page's tool, made once. */
    public app.cutout.edit.tool.EditTool get() {
        if (tool == null) {
            tool = new app.cutout.edit.tool.EditTool();
        }
        return tool;
    }
}
