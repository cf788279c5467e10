package app.studio.photo.edit.editor.layer;

import app.studio.photo.edit.editor.cutout.StickerEditor;
import app.studio.photo.edit.element.EventTracker;

/** A sticker layer of the studio's canvas, made of an element (the former background). */
public class StickerLayer {
    public EventTracker element;
    public LayerMask mask;

    public static StickerLayer create(StickerEditor.StickerView view, EventTracker element) {
        StickerLayer layer = new StickerLayer();
        layer.element = element;
        layer.mask = view.bgLayer.mask;
        return layer;
    }
}
