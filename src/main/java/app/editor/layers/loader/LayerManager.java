package app.editor.layers.loader;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.camera.module.cutout.source.AdRequest;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.lib.screen.AdStyle;
import app.main.studio.ui.layer.LayerData;
import app.studio.core.ui.background.BackgroundStyle;

/** The layers of a cutout edit page, in order, and the element (style, key) each one shows. */
public class LayerManager {
    public final List<LayerGroup> layers = new ArrayList<>();
    public final Map<BaseLayer, AdStyle> elements = new HashMap<>();

    /** A new layer of the request's picture; not yet added. */
    public LayerGroup createLayer(AdRequest request) {
        LayerData data = new LayerData();
        data.request = request;
        return new LayerGroup(data, request == null ? null : request.loadBitmap());
    }

    public void addLayer(LayerGroup layer, int mode) {
        LayerData data = layer.getData();
        if (data != null) {
            data.mode = mode;
        }
        layers.add(layer);
    }

    public void setLayerBitmap(LayerGroup layer, Bitmap bitmap) {
        layer.setBitmap(bitmap);
    }

    public void applyStyle(LayerGroup layer, BackgroundStyle style) {
        AdStyle element = elements.get(layer);
        if (element == null) {
            element = new AdStyle();
            elements.put(layer, element);
        }
        element.style = style;
    }

    public AdStyle findElement(BaseLayer layer) {
        return layer == null ? null : elements.get(layer);
    }

    public int getLayerCount() {
        return layers.size();
    }

    /** The background's edits as they were when the last edit began; null when none was kept. */
    public app.editor.core.ui.state.EventTracker backgroundSnapshot;

    public app.editor.core.ui.state.EventTracker getBackgroundSnapshot() {
        return backgroundSnapshot;
    }

    /** A copy of the edits the layer carries now. */
    public app.editor.core.ui.state.EventTracker snapshot(BaseLayer layer) {
        return layer == null ? null : layer.getTracker().copy();
    }

    /** The screen that edits each layer, as the template-node steps read it. */
    public final Map<BaseLayer, app.ui.base2.BaseScreen> styleMap = new HashMap<>();

    public Map<BaseLayer, app.ui.base2.BaseScreen> getStyleMap() {
        return styleMap;
    }

    public app.ui.base2.BaseScreen getEntry(BaseLayer layer) {
        return styleMap.get(layer);
    }

    /** getEntry(ScreenNode) under the name the template-node steps call it by. */
    public BaseLayer findLayer(app.ui.data.ScreenNode entry) {
        return getEntry(entry);
    }

    /** The manager's layer whose id is the edit entry's. */
    public BaseLayer getEntry(app.ui.data.ScreenNode entry) {
        for (LayerGroup layer : layers) {
            if (layer.getLayerId() == entry.id) {
                return layer;
            }
        }
        return null;
    }

    /** The display info of each layer as it was when the current edit began; cleared by release. */
    public final Map<BaseLayer, app.camera.preview.DisplayUtil> layerMap = new HashMap<>();

    public Map<BaseLayer, app.camera.preview.DisplayUtil> getLayerMap() {
        return layerMap;
    }

    public app.camera.preview.DisplayUtil getDisplayInfo(BaseLayer layer) {
        return layer == null ? null : layerMap.get(layer);
    }

    /** Ends the current edit: the kept display infos are dropped. */
    public void release() {
        layerMap.clear();
    }

    /** Where a sticker of the type goes: on top. */
    public int getLayerIndex(int type) {
        return layers.size();
    }

    public engine.layer.Layer addSticker(LayerGroup sticker, int index) {
        layers.add(Math.min(Math.max(index, 0), layers.size()), sticker);
        return new engine.layer.Layer(sticker.id);
    }

    public List<LayerGroup> getLayers() {
        return layers;
    }

    /** A reopened edit's background mask: the first cached layer's mask picture. */
    public void bindMask(app.model.edit.StickerItem background, app.shadow.model.ShadowParams config,
                         app.widget.StickerBackgroundView2 view, app.cutout.edit.model.AdLoader data) {
        Bitmap mask = background.maskBitmap;
        app.camera.preview.DisplayUtil props = new app.camera.preview.DisplayUtil();
        view.getStickerView().setBackgroundLayerMask(mask == null ? null
                : new app.drawing.core.editor.layer.erase.Picture(new app.drawing.erase.EraseLayer(props, mask), props, mask));
    }

    /** A reopened edit's sticker: a layer of its picture at its matrix. */
    public void bindItem(app.model.edit.StickerItem item, app.shadow.model.ShadowParams config,
                         app.widget.StickerBackgroundView2 view, app.cutout.edit.model.AdLoader data) {
        Bitmap bitmap = item.maskBitmap != null ? item.maskBitmap : item.bitmap;
        if (bitmap == null) {
            return;
        }
        LayerGroup layer = new LayerGroup(item.type != null ? item.type : new app.data.StickerData(), bitmap);
        if (item.matrix != null) {
            layer.setMatrix(item.matrix);
        }
        view.addLayer(layer);
        layers.add(layer);
    }

    /** A cutout takes the place of the sticker it was cut from. */
    public void linkSticker(LayerGroup cutout, LayerGroup sticker, app.widget.StickerBackgroundView2 view) {
        if (sticker != null) {
            cutout.setMatrix(sticker.getMatrix());
        }
        if (view.indexOfLayer(cutout) < 0) {
            view.addLayer(cutout);
        }
        if (!layers.contains(cutout)) {
            layers.add(cutout);
        }
    }

    public void setBitmap(LayerGroup sticker, Bitmap bitmap) {
        setLayerBitmap(sticker, bitmap);
    }
}
