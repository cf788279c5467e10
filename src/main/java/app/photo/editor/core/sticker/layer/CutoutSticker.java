package app.photo.editor.core.sticker.layer;

import app.photo.editor.core.info.LayerInfo;

/** A cut layer group of the sticker canvas (the canvas's {@code LayerGroup}) and the info it was made from. */
public interface CutoutSticker extends Layer2 {
    LayerInfo getLayerInfo();
}
