package app.layout.node;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.editor.layout.core.drawing.erase.TilePictureLayer;
import app.editor.layout.core.drawing.erase.TileLayer;
import app.editor.layout.core.drawing.erase.LayoutTilePictureLayer;
import app.camera.preview.EditorLayerElement;
import app.editor.layout.core.tile.loader.TileStyleMap;
import app.ui.base2.BaseScreen;
import app.ui.data.ScreenNode;

/**
 * Cutout information
 */
public class TileDescriptor {
    // unique id
    public int id;
    // the index defined in tile style
    public int tileIndex;
    // layer depth
    public int depth;
    public ScreenNode screen;
    // mask transformation
    public Matrix matrix;
    public EditorLayerElement element;
    /** The layers editor's entry the descriptor was kept for. */
    public app.ui.data.ActionItem item;

    // element to save the inner picture information
    public TileDescriptor pictureTile;

    /**
     * Returns null for a null layer. Only LayoutTilePictureLayer layers carry tileIndex and depth; other layers
     * leave both at 0.
     */
    public static TileDescriptor fromLayer(TileLayer layer, ScreenNode screen){
        if(layer == null) {
            return null;
        }

        TileDescriptor mask = new TileDescriptor();
        mask.id = layer.getId();
        if(layer instanceof LayoutTilePictureLayer) {
            mask.tileIndex = ((LayoutTilePictureLayer) layer).getIndex();
            mask.depth = layer.getDepth();
        }

        mask.screen = screen;
        // Copies the layer's matrix so later changes to the layer do not move this mask.
        mask.matrix = new Matrix(layer.getMatrix());
        if(layer.getTile() != null) {
            mask.element = layer.getTile().getElement();
        }

        return mask;
    }

    /**
     * info must be non-null whenever the sticker has a picture. The picture is stored as a nested
     * descriptor built against its own style's screen, not the given one.
     */
    public static TileDescriptor fromSticker(TilePictureLayer sticker, ScreenNode screen, TileStyleMap info) {
        if(sticker == null) return null;

        TileDescriptor mask = new TileDescriptor();
        mask.id = sticker.getId();
        LayoutTilePictureLayer picture = sticker.getPicture();
        if(picture != null) {
            BaseScreen style = info.getStyle(picture);
            if(style != null) {
                mask.pictureTile = TileDescriptor.fromLayer(picture, style.getScreen());
            }
        }

        mask.screen = screen;
        // Stickers always sit at depth 0.
        mask.depth = 0;
        mask.matrix = new Matrix(sticker.getMatrix());
        if (sticker.getTile() != null) {
            mask.element = sticker.getTile().getElement();
        }

        return mask;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * pictureTile is not carried over, and screen is shared rather than copied. Throws if matrix
     * or element is null.
     */
    public TileDescriptor copy() {
        TileDescriptor m = new TileDescriptor();
        m.matrix = new Matrix(this.matrix);
        m.screen = this.screen;
        m.element = this.element.copy();
        m.depth = this.depth;
        m.id = this.id;
        m.tileIndex = this.tileIndex;
        m.item = this.item;
        return m;
    }

    public Bitmap getBitmap() {
        return element.getBitmap();
    }

    public Bitmap getPreview() {
        return element.getPreview();
    }

    /** The descriptor of a background mask layer and the key of the element it masks. */
    public static TileDescriptor of(app.drawing.erase.BaseLayer mask, String key) {
        TileDescriptor descriptor = new TileDescriptor();
        descriptor.id = mask.id;
        descriptor.matrix = new Matrix(mask.getMatrix());
        descriptor.element = new EditorLayerElement();
        descriptor.element.cacheKey = key;
        return descriptor;
    }

    /** A copy (see {@link #copy}), as the edit history keeps it. */
    public TileDescriptor build() {
        return copy();
    }

    /** The descriptor of a layer of the sticker canvas: its id, transform and element. */
    /** fromLayer under the doodle cutout page's name. */
    public static TileDescriptor create(app.drawing.erase.BaseLayer layer, ScreenNode screen) {
        return fromLayer(layer, screen);
    }

    public static TileDescriptor fromLayer(app.drawing.erase.BaseLayer layer, ScreenNode screen) {
        if (layer == null) {
            return null;
        }
        TileDescriptor mask = new TileDescriptor();
        mask.id = layer.id;
        mask.screen = screen;
        mask.matrix = new Matrix(layer.getMatrix());
        mask.element = layer.layerProps;
        return mask;
    }

    /** The descriptor of a cut layer group of the sticker canvas; stickers sit at depth 0. */
    public static TileDescriptor fromSticker(app.drawing.erase.LayerGroup sticker, ScreenNode screen,
                                             app.editor.layers.loader.LayerManager layers) {
        TileDescriptor mask = fromLayer(sticker, screen);
        if (mask != null && sticker.baseLayer != null) {
            mask.element = sticker.baseLayer.layerProps;
        }
        return mask;
    }

    /** The descriptor of a background mask for the cutout model's current item. */
    public static TileDescriptor create(app.drawing.erase.BaseLayer mask, app.state.edit.BackgroundItemKey item) {
        return of(mask, item == null ? null : item.key);
    }

    /** The descriptor of a cutout layer, with its picture's tile. */
    public static TileDescriptor create(app.drawing.erase.BaseLayer layer, TileDescriptor picture) {
        TileDescriptor descriptor = fromLayer(layer, null);
        descriptor.pictureTile = picture;
        return descriptor;
    }
}
