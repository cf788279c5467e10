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

    /** The studio editor's layers by key, and its stickers by id. */
    public final Map<String, app.common.change.LayerItem> items = new HashMap<>();
    public final Map<String, app.core.studio.ui.widget.panel.StickerItem> stickers = new HashMap<>();

    public app.common.change.LayerItem findLayer(String key) {
        return key == null ? null : items.get(key);
    }

    public void removeLayer(app.common.change.LayerItem item) {
        items.remove(item.key);
        layers.remove(item.layer);
    }

    public app.core.studio.ui.widget.panel.StickerItem findSticker(String id) {
        return id == null ? null : stickers.get(id);
    }

    /** Puts the history step's data on the sticker. */
    public void applyData(app.core.studio.ui.widget.panel.StickerItem item, app.core.studio.ui.cutout.history.LayerData data) {
        item.data = data;
    }

    public int count() {
        return layers.size();
    }

    /** Where a new layer of this type goes: after the last layer of its type, else at the end. */
    public int indexOf(int type) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            app.camera.preview.DisplayUtil info = layers.get(i).getInfo();
            if (info != null && info.type == type) {
                return i + 1;
            }
        }
        return layers.size();
    }

    /** Puts the layer at the index and makes the screen that stands for it. */
    public app.common.model.LayerItem createLayer(LayerGroup layer, int index) {
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
        app.ui.screen.impl.NodeScreen screen = new app.ui.screen.impl.NodeScreen(
                new app.ui.data.ScreenNode(layer.getLayerId()));
        styleMap.put(layer, screen);
        return screen;
    }

    /** Takes off the layer that the screen stands for. */
    public void removeEntry(app.common.model.LayerItem entry) {
        BaseLayer found = null;
        for (Map.Entry<BaseLayer, app.ui.base2.BaseScreen> e : styleMap.entrySet()) {
            if (e.getValue() == entry) {
                found = e.getKey();
            }
        }
        if (found != null) {
            styleMap.remove(found);
            layers.remove(found);
        }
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

    /** The layer's screen, as the type the caller takes it (the cutout edit page's layer screens are LayerItems). */
    @SuppressWarnings("unchecked")
    public <T extends app.ui.base2.BaseScreen> T getEntry(BaseLayer layer) {
        return (T) styleMap.get(layer);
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
}
