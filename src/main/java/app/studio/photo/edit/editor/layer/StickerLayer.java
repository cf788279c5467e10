package app.studio.photo.edit.editor.layer;

import android.graphics.Bitmap;

import app.camera.preview.EditorLayerElement;
import app.drawing.erase.LayerGroup;
import app.studio.photo.edit.element.CanvasElementState;
import app.widget.StickerBackgroundView2;

/**
 * A sticker layer of the canvas made of an element (the former background): the picture of the
 * element's source item, cut with the mask the background handed on.
 */
public class StickerLayer extends LayerGroup {
    public final CanvasElementState element;
    public LayerMask mask;

    public StickerLayer(EditorLayerElement info, Bitmap bitmap, CanvasElementState element) {
        super(info, bitmap);
        this.element = element;
    }

    public static StickerLayer create(StickerBackgroundView2 view, CanvasElementState element) {
        EditorLayerElement info = element instanceof EditorLayerElement ? (EditorLayerElement) element : new EditorLayerElement();
        String path = element.sourceItem == null ? null : element.sourceItem.getPath();
        Bitmap bitmap = path == null ? null : android.graphics.BitmapFactory.decodeFile(path);
        StickerLayer layer = new StickerLayer(info, bitmap, element);
        layer.layerProps = info;
        if (view.bgLayer.mask instanceof LayerMask) {
            layer.mask = (LayerMask) view.bgLayer.mask;
            layer.setMaskLayer(layer.mask.picture);
        }
        return layer;
    }
}
