package com.jalrevik.studio.app.editor.sticker.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.edit.BackgroundLayer;
import com.jalrevik.studio.app.common.image.BitmapDecoder;
import com.jalrevik.studio.app.common.image.ImageTask;
import com.jalrevik.studio.app.editor.layer.LayerItem;
import com.jalrevik.studio.app.model.BackgroundSource;
import com.jalrevik.studio.app.resource.template.BackgroundList;

/**
 * Base of the studio sticker editor over its view: the picture layers and the chosen one, the
 * background (its source, the chosen list item, its saved params by id and its mode), the capture
 * of the edit view, and the paths handed to it.
 */
public abstract class BaseEditPresenter<V> {
    /** Hands on the captured picture (null when there is nothing to capture). */
    public interface CaptureCallback {
        void onCaptured(Bitmap bitmap);
    }

    public V view;
    public final List<LayerItem> layers = new ArrayList<>();
    public LayerItem selectedLayer;
    public BackgroundSource backgroundSource;
    public BackgroundList.Group.Item selectedBackground;
    public final Map<String, BackgroundLayer> layerParams = new HashMap<>();
    public int backgroundMode;
    public View.OnClickListener blurClickListener;
    public View captureView;
    public String rememberedPath;
    public String templateLayout;
    public boolean layersReady;
    public int uiVersion;
    public int lastType;

    public void startImageTask(ImageTask task, String path, String extra) {
        if (task != null) {
            task.start(path, extra);
        }
    }

    /** Loads the picture at the path as a new layer and chooses it. */
    public void loadSticker(String path, int type) {
        lastType = type;
        LayerItem item = new LayerItem();
        item.id = item.key = path;
        item.bitmap = BitmapDecoder.decode(path);
        addLayer(item);
        selectLayer(item);
        updateUi();
    }

    public void addLayer(LayerItem item) {
        layers.add(item);
    }

    public void selectLayer(LayerItem item) {
        selectedLayer = item;
    }

    public void updateUi() {
        uiVersion++;
    }

    /** The pending path is shown once the page applies it; the base only refreshes. */
    public void applyPendingPath() {
        updateUi();
    }

    public void rememberPath(String path) {
        rememberedPath = path;
    }

    /** A cut picture (type 1 or 2) is loaded as a layer. */
    public void handleCutout(int type, String path) {
        loadSticker(path, type);
    }

    /** Draws the edit view into a bitmap and hands it on. */
    public void captureBitmap(boolean withLayers, CaptureCallback callback, int flags) {
        Bitmap bitmap = null;
        View target = captureView;
        if (target != null && target.getWidth() > 0 && target.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(target.getWidth(), target.getHeight(), Bitmap.Config.ARGB_8888);
            target.draw(new Canvas(bitmap));
        }
        callback.onCaptured(bitmap);
    }

    public void updateBackgroundMode(int mode) {
        backgroundMode = mode;
    }

    public void onBackgroundSelected(BackgroundList.Group.Item item) {
        selectedBackground = item;
    }

    public boolean hasLayerParams() {
        return !layerParams.isEmpty();
    }

    /** Lays the template's layers out over the background; the given layer, if any, is chosen. */
    public void applyTemplate(String layout, List<LayerItem> items, LayerItem selected, boolean replace) {
        templateLayout = layout;
        if (replace) {
            layers.clear();
        }
        if (items != null) {
            layers.addAll(items);
        }
        selectLayer(selected);
    }

    public void onLayersReady() {
        layersReady = true;
    }

    public void insertLayer(LayerItem item, LayerItem after, boolean select) {
        int index = after == null ? layers.size() : layers.indexOf(after) + 1;
        layers.add(Math.max(0, Math.min(index, layers.size())), item);
        if (select) {
            selectLayer(item);
        }
    }

    /** What the picker shows: the layers and the chosen one. */
    public Object getPickerData() {
        return selectedLayer;
    }
}
