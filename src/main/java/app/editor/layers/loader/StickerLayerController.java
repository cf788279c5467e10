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

    /** The studio editor's background mask now. */
    public app.core.studio.ui.cutout.history.LayerData mask;

    /** Applies the mask step (forward, or back to no mask on undo) and tells the shadow. */
    public void applyMask(app.core.studio.ui.cutout.history.LayerData data, boolean undo,
                          app.shadow.model.ShadowParams shadowParams, java.util.Map<String, String> categories) {
        mask = undo ? null : data;
        shadowParams.notifyChanged();
    }

    /** Updates the mask to the step's data (or drops it when there is none) and tells the shadow. */
    public void updateMask(app.core.studio.ui.cutout.history.LayerData data, boolean redo,
                           app.shadow.model.ShadowParams shadowParams, java.util.Map<String, String> categories) {
        mask = data;
        shadowParams.notifyChanged();
    }

    public void setMask(app.core.studio.ui.cutout.history.LayerData data) {
        mask = data;
    }

    /** Puts back the tab's renderer state and redraws. */
    public void restore(StickerEditView view, EditRenderer renderer, ScreenNode node) {
        renderer.reset(node);
        view.refresh();
    }

    // The studio sticker editor's items (app.cutout.studio.ui.data.StickerItem): the background item,
    // the layer items of code 21102 and the others, each with its picture.
    public app.cutout.studio.ui.data.StickerItem background;
    public boolean backgroundFailed;
    public final java.util.List<app.cutout.studio.ui.data.StickerItem> applied = new java.util.ArrayList<>();

    public void setError(app.cutout.studio.ui.data.StickerItem item, boolean failed,
                         app.cutout.studio.ui.edit.sticker.page.PageHolder holder, BitmapCache cache) {
        background = item;
        backgroundFailed = failed;
    }

    public void applyAction(app.cutout.studio.ui.data.StickerItem item, BitmapCache cache) {
        applyBitmap(item, item.loadBitmap(), false);
    }

    public void applyBitmap(app.cutout.studio.ui.data.StickerItem item, android.graphics.Bitmap bitmap, boolean replace) {
        item.bitmap = bitmap;
        if (replace || !applied.contains(item)) {
            applied.add(item);
        }
    }
}
