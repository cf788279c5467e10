package app.ads.camera.module.graffiti.cutout.base;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.ads.camera.module.bridge.EventTrackerKt;
import app.ads.camera.module.common.CutoutEditContract;
import app.ads.camera.module.graffiti.cutout.data.EditPageItem;
import app.camera.preview.EditorLayerElement;
import app.editor.layers.loader.StickerState;
import app.widget.ScrollHintView;
import app.widget.StickerEditView;

/**
 * Base of the doodle cutout edit page: the page's data, the edit view it works on, the layers'
 * saved infos by id, the loading state and the page's events.
 */
public abstract class BaseEditPage<T> implements CutoutEditContract.AppContext2 {
    /** Gives the result of a load of the page's layers. */
    public interface LoadCallback {
        Object onLoaded(boolean loaded);
    }

    public T pageData;
    public StickerState stickerState;
    /** The saved info of each layer, by the info's id. */
    public final Map<String, EditorLayerElement> layerDataMap = new HashMap<>();
    public StickerEditView editView;
    public ScrollHintView hintView;
    public View bottomView;
    public EditPageItem pageItem;
    public int pageMode;
    public boolean loadingState;
    /** Whether the next save goes through the cache (true) or the default load. */
    public boolean fromCache;

    @Override
    public boolean isEditableBackground() {
        return pageItem == null || pageItem.type != 1;
    }

    public void setBottomVisible(boolean visible) {
        if (bottomView != null) {
            bottomView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean hasHandingLayer() {
        return editView != null && editView.getHandingLayer() != null;
    }

    public boolean isLoadingState() {
        return loadingState;
    }

    public void hideScrollHint() {
        if (hintView != null) {
            hintView.setVisibility(View.GONE);
        }
    }

    public void refreshLayers() {
        if (editView != null) {
            editView.refresh();
        }
    }

    /** Takes the edit view out of any tool's mode. */
    public void resetTools() {
        if (editView != null) {
            editView.setEditMode(0);
        }
    }

    public void refreshTools() {
        setBottomVisible(!loadingState);
    }

    /** Loads the page's layers, then hands on whether there are any. */
    public void loadLayers(boolean force, LoadCallback callback, int from) {
        loadingState = true;
        boolean loaded = editView != null && !editView.getLayersList().isEmpty();
        loadingState = false;
        callback.onLoaded(loaded);
    }

    /** The item the page edits now, in the given edit mode. */
    public void loadCurrentData(EditPageItem item, int mode, LoadCallback callback) {
        pageItem = item;
        pageMode = mode;
        if (callback != null) {
            loadLayers(false, callback, mode);
        }
    }

    /** Sets the page back to its default layers. */
    public void setDefault(boolean loaded, boolean keep) {
        if (!keep) {
            layerDataMap.clear();
        }
        refreshLayers();
    }

    public void loadDefault(LoadCallback callback) {
        fromCache = false;
        setDefault(false, false);
        if (callback != null) {
            callback.onLoaded(false);
        }
    }

    public void loadCache(boolean keep) {
        fromCache = true;
        refreshLayers();
    }

    public void logPositionFull(String name, String fromSource, String category, String fromPosition,
                                String toPosition, String url, String type) {
        EventTrackerKt.logPositionFull(name, fromSource, category, fromPosition, toPosition, url, type, null, null,
                null, null, null, null, null);
    }

    public void logNameOnly(String name) {
        EventTrackerKt.logNameOnly(name);
    }
}
