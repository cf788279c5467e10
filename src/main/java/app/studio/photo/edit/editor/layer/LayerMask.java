package app.studio.photo.edit.editor.layer;

import app.drawing.core.editor.layer.erase.MaskedPictureLayer;

/** A mask moved onto a layer: the canvas's mask picture and the session's mask key. */
public class LayerMask {
    public MaskedPictureLayer picture;
    public String key;

    public static LayerMask createMask(MaskedPictureLayer picture, String key) {
        LayerMask mask = new LayerMask();
        mask.picture = picture;
        mask.key = key;
        return mask;
    }
}
