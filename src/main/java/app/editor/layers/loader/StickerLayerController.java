package app.editor.layers.loader;

import app.ads.camera.module.editor.component.EditRenderer;
import app.ui.data.ScreenNode;
import app.widget.StickerEditView;

/** Checks and undoes the adjust panel's changes on the tab's layer. */
public class StickerLayerController {
    /** Whether the adjustments changed: the slider was touched, or its value is not the panel's start value. */
    public boolean checkChange(String stickerId, StickerEditView view, EditRenderer renderer, ScreenNode node,
                               int value, int startValue, boolean changed) {
        return changed || value != startValue;
    }

    /** Puts back the tab's renderer state and redraws. */
    public void restore(StickerEditView view, EditRenderer renderer, ScreenNode node) {
        renderer.reset(node);
        view.refresh();
    }
}
