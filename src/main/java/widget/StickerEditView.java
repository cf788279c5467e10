package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.cutout.core.ui.info.CutoutLayerInfo;
import app.cutout.core.ui.layer.model.CutoutStickerLayer;
import app.cutout.core.ui.layer.model.CutoutEditorLayer;

/**
 * The cutout editor's layer view: the cutout stickers it shows, the one being handled, the main one
 * (the first added) and the background layer's info.
 */
public class StickerEditView extends FrameLayout {
    public final List<CutoutStickerLayer> cutoutLayers = new ArrayList<>();
    public CutoutEditorLayer handingLayer;
    public final CutoutEditorLayer backgroundLayer = new CutoutEditorLayer();
    public String label;

    public StickerEditView(Context context) {
        super(context);
    }

    public StickerEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLayer(CutoutStickerLayer sticker) {
        if (!cutoutLayers.contains(sticker)) {
            cutoutLayers.add(sticker);
        }
        handingLayer = sticker;
    }

    public void refresh() {
        invalidate();
    }

    public List<CutoutStickerLayer> getCutoutLayerList() {
        return cutoutLayers;
    }

    /** The layer being handled, as the type the caller takes. */
    @SuppressWarnings("unchecked")
    public <T> T getHandingLayer() {
        return (T) handingLayer;
    }

    public String getLabel() {
        return label;
    }

    public CutoutStickerLayer getMainCutoutSticker() {
        return cutoutLayers.isEmpty() ? null : cutoutLayers.get(0);
    }

    public CutoutLayerInfo getBackgroundLayerElement() {
        return backgroundLayer.getInfo();
    }

    /** The sticker layer registry's layers, bottom first, with the view's image matrix and background bitmap. */
    public final List<app.editor.layers.core.drawing.layer.StickerRegistryLayer> layers = new ArrayList<>();
    public android.graphics.Matrix imageMatrix = new android.graphics.Matrix();
    public android.graphics.Bitmap backgroundBitmap;
    /** The mode of the info the view gives its layers. */
    public int infoMode;

    /** Shows a registry layer (kept in its place when already shown) and redraws. */
    public void addLayer(app.editor.layers.core.drawing.layer.StickerRegistryLayer layer) {
        if (!layers.contains(layer)) {
            layers.add(layer);
        }
        invalidate();
    }

    /** Puts a registry layer at a place in the stack; -1 (or past the end) puts it on top. */
    public void addLayerAt(app.editor.layers.core.drawing.layer.StickerRegistryLayer layer, int pos) {
        layers.remove(layer);
        layers.add(pos < 0 || pos > layers.size() ? layers.size() : pos, layer);
        invalidate();
    }

    public void addTopLayer(app.editor.layers.core.drawing.layer.StickerRegistryLayer layer) {
        addLayerAt(layer, -1);
    }

    public void addSticker(app.editor.layers.core.drawing.layer.StickerRegistryLayer layer) {
        addLayerAt(layer, -1);
    }

    /** The view holding the stickers' stack: this one. */
    public StickerEditView getStickerView() {
        return this;
    }

    public int indexOf(app.editor.layers.core.drawing.layer.StickerRegistryLayer layer) {
        return layers.indexOf(layer);
    }

    public int getStickerCount() {
        return layers.size();
    }

    public boolean hasNoSelection() {
        return handingLayer == null;
    }

    public android.graphics.Matrix getImageMatrix() {
        return imageMatrix;
    }

    public android.graphics.Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    /** The view's info for a path: its mode. */
    public app.editor.layers.core.model.LayerSourceInfo createInfo(String path) {
        app.editor.layers.core.model.LayerSourceInfo info = new app.editor.layers.core.model.LayerSourceInfo();
        info.path = path;
        info.mode = infoMode;
        return info;
    }
}
