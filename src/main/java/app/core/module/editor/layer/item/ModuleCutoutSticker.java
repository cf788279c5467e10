package app.core.module.editor.layer.item;

import android.graphics.Bitmap;

import app.camera.preview.EditorLayerElement;
import app.core.module.editor.model.StickerInfo;
import app.drawing.erase.LayerGroup;

/** A cutout sticker of the module editor: a layer group of the canvas over its cut bitmap. */
public class ModuleCutoutSticker extends LayerGroup {
    public final StickerInfo stickerInfo;
    public int style;
    public boolean editMode;
    public InnerPictureEditState picture;

    public ModuleCutoutSticker(StickerInfo stickerInfo, Bitmap bitmap) {
        super(elementOf(stickerInfo), bitmap);
        this.stickerInfo = stickerInfo;
    }

    /** The sticker's element: the image it was cut from. */
    private static EditorLayerElement elementOf(StickerInfo info) {
        EditorLayerElement element = new EditorLayerElement();
        element.path = info.name;
        return element;
    }

    public void resetEditMode() {
        editMode = false;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /** The sticker's inner picture, if it has one. */
    public InnerPictureEditState presenter() {
        return picture;
    }
}
