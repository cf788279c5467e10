package app.layout.node;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.camera.preview.EditorLayerElement;
import app.editor.core.main.sticker.util.StickerBitmapCacheManager;

/**
 * Layer Display Tile. A wrapper class for an element and a mask
 */
public class TileElement {
    // Type id: 1 for element tiles, 0 for empty tiles
    public int type;
    // Mask is null for non-cutout tile
    public TileDescriptor mask;
    // Element is null for empty tiles
    public EditorLayerElement element;

    /**
     * Builds an element tile (type 1); a null mask means the tile has no cutout.
     */
    public static TileElement create(EditorLayerElement element, TileDescriptor mask) {
        TileElement tile = new TileElement();
        tile.type = 1;
        tile.element = element;
        tile.mask = mask;
        return tile;
    }

    public static TileElement ofElement(EditorLayerElement element) {
        return create(element, null);
    }

    /** The state with no element: empty() under the doodle cutout page's name. */
    public static TileElement getDefault() {
        return empty();
    }

    public static TileElement empty() {
        TileElement tile = new TileElement();
        tile.type = 0;
        return tile;
    }

    @Override
    public String toString(){
        return "{element[" + element + "];" + "type:" + type + ";" + "mask=" + mask + "}";
    }

    /**
     * Deep copy: element and mask are copied too, so edits to the copy do not reach this tile;
     * null parts stay null.
     */
    public TileElement copy() {
        TileElement t = new TileElement();
        t.type = this.type;

        if(this.element != null){
            t.element = this.element.copy();
        }

        if(this.mask != null){
            t.mask = this.mask.copy();
        }

        return t;
    }

    /**
     * Decodes the element's path string as Base64 on every call; returns null for empty tiles or
     * an empty path.
     */
    public Bitmap getBitmap() {
        if(element != null && !TextUtils.isEmpty(element.path)) {
            return StickerBitmapCacheManager.getInstance().decode(element.path);
        }
        return null;
    }

    /**
     * Empty tiles, which have no element, always count as disabled.
     */
    public boolean isEnabled() {
        if(element == null) return false;
        return element.enabled;
    }

    /** The mode the tile is edited in (its type: 1 restores the current layer's crop). */
    public Mode mode = new Mode();

    public static class Mode {
        public int type;
    }

    /** A tile of the element type, edited in the mode of the same type. */
    public static TileElement fromType(int type) {
        TileElement tile = new TileElement();
        tile.type = type;
        tile.mode.type = type;
        return tile;
    }

    public EditorLayerElement getElement() {
        return element;
    }

    /** An element tile for the display element (no cutout). */
    public static TileElement fromDisplay(EditorLayerElement element) {
        return ofElement(element);
    }

    /** A deep copy (see {@link #copy}), as the edit history keeps it. */
    public TileElement build() {
        return copy();
    }

    /** The info of the background tile, as the photo editor's editor applies it. */
    public app.photo.editor.core.info.LayerInfo item;

    /** The key of an empty tile (no background). */
    public static String getEmptyKey() {
        return "";
    }

    /** The key the tile's element is cached under; an empty tile has the empty key. */
    public String getKey() {
        return element != null && element.cacheKey != null ? element.cacheKey : getEmptyKey();
    }

    /**
     * The background's tile once a cutout item is applied: the panel's background element, keyed
     * by the item, with the mask the page's task keeps.
     */
    public static TileElement create(app.cutout.edit.panel.CutoutListPage page, boolean subtitle,
                                     app.widget.StickerBackgroundView2 panel, app.cutout.edit.model.EditSource template,
                                     app.ui.data.AppContext2 item, app.state.edit.BackgroundItemKey current,
                                     app.cutout.edit.model.CutoutTracker tracker) {
        EditorLayerElement element = panel.getBackgroundLayerElement();
        if (item != null) {
            element.cacheKey = item.getId();
        }
        return create(element, page.currentTask != null ? page.currentTask.currentTask : null);
    }
}
