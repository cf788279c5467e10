package app.cutout.core.ui.editor.sticker.options;

import app.cutout.core.ui.editor.sticker.model.CutoutItem;

/** The option panel under the cutout: shows the options of the current image. */
public class OptionsPanel {
    public CutoutItem item;
    public int selected = -1;

    public void reset() {
        selected = -1;
    }

    public void update(CutoutItem item) {
        this.item = item;
    }
}
