package app.photo.editor.core.cutout.edit.base;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;
import app.photo.editor.core.cutout.edit.template.Template;
import app.photo.editor.core.cutout.history.LayerSnapshot;
import app.photo.editor.core.download.manager.task.impl.DownloadTask;
import app.photo.editor.core.model.TemplateState;
import app.photo.editor.core.sticker.layer.EffectEditLayerGroup;

/**
 * Base of the cutout editor over its view: the applied template's state, the download tasks of the
 * template and its layers by id, the layers being applied and the undo history.
 */
public abstract class BaseEditor<V> {
    public TemplateState currentTemplate = new TemplateState();
    public final Map<Integer, DownloadTask> layerMap = new HashMap<>();
    public final List<LayerSnapshot> history = new ArrayList<>();
    public List<String> layerPaths = new ArrayList<>();
    public List<EffectEditLayerGroup> templateStickers = new ArrayList<>();
    public List<TileDescriptor> restoredTiles = new ArrayList<>();
    public TileElement.Mode restoreMode;
    public EffectEditLayerGroup cutoutSticker;
    public boolean loading;

    /** Keeps the download task under its id, so the layers can be marked pending later. */
    public void recordTask(DownloadTask task) {
        if (task != null) {
            layerMap.put(task.id, task);
        }
    }

    /** Starts loading a template: its background download is recorded. */
    public void prepareTemplate(Template template) {
        loading = true;
        if (template.task != null) {
            recordTask(template.task.downloadTask);
        }
    }

    public void bindLayerPaths(List<String> paths, LayerSnapshot snapshot) {
        layerPaths = paths != null ? new ArrayList<>(paths) : new ArrayList<>();
    }

    public void applyTemplateLayers(Template template, LayerSnapshot snapshot, List<EffectEditLayerGroup> stickers) {
        templateStickers = stickers != null ? new ArrayList<>(stickers) : new ArrayList<>();
    }

    public void resetState() {
        history.clear();
    }

    public void pushHistory(LayerSnapshot snapshot) {
        history.add(snapshot);
    }

    public void applyCutoutSticker(EffectEditLayerGroup sticker) {
        cutoutSticker = sticker;
    }

    public void finishLoading() {
        loading = false;
    }

    /** Keeps the tiles to restore over the new background and the mode they are edited in. */
    public void restoreLayers(List<TileDescriptor> tiles, TileElement.Mode mode) {
        restoredTiles = tiles != null ? new ArrayList<>(tiles) : new ArrayList<>();
        restoreMode = mode;
    }

    public void logDetail(TileElement tile) {
        Log.d("BaseEditor", "tile " + tile);
    }
}
