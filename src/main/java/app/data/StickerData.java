package app.data;

import app.camera.preview.EditorLayerElement;
import app.cutout.graffiti.page.CropItem;
import lib.text.style.TextStyle;

/** A sticker's data on the cutout edit page: its type (3 text), text style, crop and source. */
public class StickerData extends EditorLayerElement {
    public TextStyle task;
    public CropItem cropSource;
    public StickerData layers;
    public int flag;

    public String getText() {
        return text;
    }
}
