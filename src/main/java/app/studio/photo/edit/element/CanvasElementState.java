package app.studio.photo.edit.element;

import app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial;

/**
 * An element of the studio's canvas (the background or a layer) as its background cutout reads it:
 * its source item, alpha and saved state. The canvas's element (DisplayUtil) is one.
 */
public class CanvasElementState {
    public int alpha = 255;
    public Object task;
    public BackgroundCutoutMaterial item;
    public Object saved;
    public Object mask;
    public Object last;
    public BackgroundCutoutMaterial sourceItem;

    public CanvasElementState copy() {
        CanvasElementState copy = new CanvasElementState();
        copyTo(copy);
        return copy;
    }

    /** This element's cutout state, onto another. */
    public void copyTo(CanvasElementState copy) {
        copy.alpha = alpha;
        copy.task = task;
        copy.item = item;
        copy.saved = saved;
        copy.mask = mask;
        copy.last = last;
        copy.sourceItem = sourceItem;
    }

    public void setSource(BackgroundCutoutMaterial source) {
        this.sourceItem = source;
    }
}
