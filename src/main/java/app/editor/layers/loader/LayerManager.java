package app.editor.layers.loader;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.camera.module.cutout.source.LayerImageSource;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.lib.screen.LayerElement;
import app.main.studio.ui.layer.LayerData;
import app.studio.core.ui.background.BackgroundStyle;

/** The layers of a cutout edit page, in order, and the element (style, key) each one shows. */
public class LayerManager {
    public final List<LayerGroup> layers = new ArrayList<>();
    public final Map<BaseLayer, LayerElement> elements = new HashMap<>();

    /** A new layer of the request's picture; not yet added. */
    public LayerGroup createLayer(LayerImageSource request) {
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
        LayerElement element = elements.get(layer);
        if (element == null) {
            element = new LayerElement();
            elements.put(layer, element);
        }
        element.style = style;
    }

    public LayerElement findElement(BaseLayer layer) {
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
            app.camera.preview.EditorLayerElement info = layers.get(i).getInfo();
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
    public app.editor.core.ui.state.LayerEditState backgroundSnapshot;

    public app.editor.core.ui.state.LayerEditState getBackgroundSnapshot() {
        return backgroundSnapshot;
    }

    /** A copy of the edits the layer carries now. */
    public app.editor.core.ui.state.LayerEditState snapshot(BaseLayer layer) {
        return layer == null ? null : layer.getTracker().copy();
    }

    /** The screen that edits each layer, as the template-node steps read it. */
    public final Map<BaseLayer, app.ui.base2.BaseScreen> styleMap = new HashMap<>();

    public Map<BaseLayer, app.ui.base2.BaseScreen> getStyleMap() {
        return styleMap;
    }

    /** The layer's screen; the cutout edit page reads the screens that createLayer made as its LayerItems. */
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
    public final Map<BaseLayer, app.camera.preview.EditorLayerElement> layerMap = new HashMap<>();

    public Map<BaseLayer, app.camera.preview.EditorLayerElement> getLayerMap() {
        return layerMap;
    }

    public app.camera.preview.EditorLayerElement getDisplayInfo(BaseLayer layer) {
        return layer == null ? null : layerMap.get(layer);
    }

    /** Ends the current edit: the kept display infos are dropped. */
    public void release() {
        layerMap.clear();
    }

    // The studio editor's calls (app/cutout/core/feature/studio/edit/StickerLayerEditor).

    /** Moves the layer to its stored place among the layers. */
    public void reorder(app.cutout.core.feature.graphics.layer.StudioCanvasLayer layer, int index) {
        if (layer instanceof LayerGroup && layers.remove(layer)) {
            layers.add(Math.max(0, Math.min(index, layers.size())), (LayerGroup) layer);
        }
    }

    /** The place the next layer of the type takes: on top. */
    public int getNextId(int type) {
        return layers.size();
    }

    /** Keeps the sticker at its place; its style covers the sticker's bounds. */
    public app.common.screen.LayerStylePanel createLayer(app.cutout.core.feature.graphics.layer.StudioCutoutSticker sticker, int index) {
        layers.add(Math.max(0, Math.min(index, layers.size())), sticker);
        android.graphics.RectF rect = new android.graphics.RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().mapRect(rect);
        android.graphics.Rect bounds = new android.graphics.Rect();
        rect.roundOut(bounds);
        return new app.common.screen.LayerStylePanel(bounds);
    }

    /** A new sticker of the request's picture (its element's path and name are the request's). */
    public app.cutout.core.feature.graphics.layer.StudioCutoutSticker create(app.cutout.core.feature.studio.ops.StudioLayerSnapshot request) {
        app.cutout.core.feature.model.ShapeInfo info = new app.cutout.core.feature.model.ShapeInfo();
        info.path = request.path;
        return new app.cutout.core.feature.graphics.layer.StudioCutoutSticker(info, request.bitmap);
    }

    /** Takes the sticker in as a layer of the type. */
    public void update(app.cutout.core.feature.graphics.layer.StudioCutoutSticker sticker, int layerType) {
        sticker.getState().type = layerType;
        if (!layers.contains(sticker)) {
            layers.add(sticker);
        }
    }

    public void replace(app.cutout.core.feature.graphics.layer.StudioCutoutSticker sticker, Bitmap bitmap) {
        sticker.setBitmap(bitmap);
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
                         app.widget.StickerBackgroundView2 view, app.cutout.edit.model.SavedCutoutEdit data) {
        Bitmap mask = background.maskBitmap;
        app.camera.preview.EditorLayerElement props = new app.camera.preview.EditorLayerElement();
        view.getStickerView().setBackgroundLayerMask(mask == null ? null
                : new app.drawing.core.editor.layer.erase.MaskedPictureLayer(new app.drawing.erase.EraseLayer(props, mask), props, mask));
    }

    /** A reopened edit's sticker: a layer of its picture at its matrix. */
    public void bindItem(app.model.edit.StickerItem item, app.shadow.model.ShadowParams config,
                         app.widget.StickerBackgroundView2 view, app.cutout.edit.model.SavedCutoutEdit data) {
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

    /** The cutout editor's layers by the context they were loaded under. */
    public final Map<app.common.context.CutoutEditorContext, app.cutout.core.ui.layer.model.CutoutEditorLayer> contextLayers = new HashMap<>();

    public app.cutout.core.ui.layer.model.CutoutEditorLayer findLayer(app.common.context.CutoutEditorContext context) {
        return context == null ? null : contextLayers.get(context);
    }

    /** The studio sticker editor's layers: added last, the count of a code, the layer put at an index. */
    public void addLayer(LayerGroup layer) {
        if (!layers.contains(layer)) {
            layers.add(layer);
        }
    }

    public int getIndex(int code) {
        int count = 0;
        for (LayerGroup layer : layers) {
            if (layer.getInfo() instanceof app.cutout.studio.ui.data.LayerInfo
                    && ((app.cutout.studio.ui.data.LayerInfo) layer.getInfo()).code == code) {
                count++;
            }
        }
        return count;
    }

    /** The layer where the manager holds it at the index, else null. */
    public BaseLayer findLayer(LayerGroup layer, int index) {
        if (index >= 0 && index < layers.size() && layers.get(index) == layer) {
            return layer;
        }
        return null;
    }

    // The studio's panels (app/studio/photo/edit/editor/cutout, app/photo/core/studio/edit/cutout):
    // the layers added from picked items (at most 15, their caller checks), the blend edits in
    // progress by layer id shown on the canvas they are attached to, the styles the layers were
    // made from and the layer selected.
    public int getCount() {
        return layers.size();
    }

    /** How deep the layers go: their count. */
    public int currentDepth() {
        return layers.size();
    }

    /** The item's picture as a layer on the canvas (none read: nothing is added); then done runs. */
    public void addLayer(app.studio.photo.edit.material.model.data.item.BackgroundCutoutMaterial item, app.widget.StickerBackgroundView2 canvas,
                         int mode, Runnable done) {
        Bitmap bitmap = item.getPath() == null ? null : android.graphics.BitmapFactory.decodeFile(item.getPath());
        if (bitmap == null) {
            return;
        }
        app.camera.preview.EditorLayerElement info = new app.camera.preview.EditorLayerElement();
        info.path = item.getPath();
        info.setSource(item);
        LayerGroup layer = new LayerGroup(info, bitmap);
        addLayer(layer, mode);
        canvas.addSticker(layer);
        done.run();
    }

    public final Map<String, app.blend.settings.LayerBlendSettings> pendingBlends = new HashMap<>();
    public app.widget.StickerBackgroundView2 blendView;
    public final Map<BaseLayer, app.resource.style.LayerSourceStyle> styles = new HashMap<>();
    public String selectedId;

    public void attach(app.widget.StickerBackgroundView2 view, LayerManager store) {
        blendView = view;
    }

    /** The blend edited for the layer, shown on the canvas until applied or dropped. */
    public void update(app.blend.settings.LayerBlendSettings blend, String targetId) {
        pendingBlends.put(targetId, blend);
        if (blendView != null) {
            blendView.applyFilter(blend, null);
        }
    }

    public void delete(String targetId, boolean keepLayer) {
        pendingBlends.remove(targetId);
        if (blendView != null) {
            blendView.refreshLayers();
        }
    }

    /** The blend goes on the layer's element. */
    public void apply(BaseLayer layer, String targetId, app.blend.settings.LayerBlendSettings blend) {
        pendingBlends.remove(targetId);
        if (layer != null && layer.getInfo() != null) {
            layer.getInfo().blend = blend;
        }
    }

    public app.resource.style.LayerSourceStyle findStyle(BaseLayer layer) {
        return layer == null ? null : styles.get(layer);
    }

    /** An effect sticker put on the canvas joins the layers. */
    public void push(LayerGroup sticker) {
        addLayer(sticker);
    }

    public void select(String targetId) {
        selectedId = targetId;
    }
}
