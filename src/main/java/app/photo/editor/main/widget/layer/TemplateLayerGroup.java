package app.photo.editor.main.widget.layer;

import app.ads.camera.module.sticker.layer.PictureLayer;

/** A cut layer group of the sticker canvas (the canvas's {@code LayerGroup}) and its inner picture. */
public interface TemplateLayerGroup extends TemplateCanvasLayer {
    PictureLayer getPicture();
}
