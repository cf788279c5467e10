/*
 * Applies a chosen filter to the whole background, to the background alone, or to one layer picked
 * by the screen node, and records each applied change as a command in a NavigationHistory. init
 * must run first, because it sets the node, the view, the layer manager and the editable flag that
 * every other method reads. applyFilter asks shouldApply, which uses isSameFilter to compare
 * against the current filter. When that check says no, nothing is recorded, but the layer manager
 * is still released and the listener still told. A separate list keeps cutout editor layers in the
 * order they are passed to add.
 */
package app.editor.layers.loader;

import app.widget.HintOverlay;
import app.widget.StickerBackgroundView2;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.model.edit.FilterBean;
import app.camera.preview.EditorLayerElement;
import app.editor.core.main.edit.command.LayerEditCommand;
import app.ui.data.ScreenNode;

/**
 * 背景和图层滤镜加载器
 */
public class BackgroundLayerLoader {
    public interface OnFinishListener {
        void onFinish();
    }

    public ScreenNode screenNode;

    public StickerBackgroundView2 backgroundView;

    /**
     * 图层带有滤镜时重新添加到背景视图
     */
    public void updateLayerFilter(BaseLayer layer) {
        // A null layer, or a layer without a filter, is left as it is.
        if (layer != null
                && layer.getInfo().filter != null) {
            backgroundView.addLayer(layer);
        }
    }

    /**
     * 执行操作，并添加记录
     */
    public void applyFilter(NavigationHistory history, String unique, FilterBean filter, boolean isGif, OnFinishListener listener) {

        // Both this early exit and the normal path release the layer manager and call onFinish, so
        // a non-null listener hears back once per call.
        if (!shouldApply(filter, screenNode)) {
            release();
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }

        // Kind 21100 updates the background and every group layer, 21101 updates only the
        // background, and any other kind targets the one layer that the manager resolves.
        switch (screenNode.kind) {
            case 21100:
                // 整个背景
                if (editable) {
                    // Only the background filter depends on editable; group layers below are
                    // updated either way.
                    backgroundView.setBackgroundFilterData(filter);
                }
                for (BaseLayer layer : backgroundView.getLayersList()) {
                    if (layer instanceof LayerGroup) {
                        // The group and its inner layer both get the same filter data.
                        layer.getInfo().filter = filter.getFilterData();
                        BaseLayer groupLayer = ((LayerGroup) layer).getInnerLayer();
                        if (groupLayer != null) {
                            groupLayer.getInfo().filter = filter.getFilterData();
                        }
                    }
                }
                // The command reads the layer manager's map here, before release() runs at the end
                // of this method.
                history.execute(
                        LayerEditCommand.createBackgroundCommand(
                                history,
                                editable,
                                backgroundView,
                                unique,
                                this.layerManager.getLayerMap()));
                break;
            case 21101:
                // When the background is not editable, kind 21101 records nothing and only
                // releases and notifies.
                if (editable) {
                    backgroundView.setBackgroundFilterData(filter);
                    EditorLayerElement backInfo = backgroundView.createDisplayInfo(unique);
                    // The display info recorded for undo carries isGif as its enabled flag.
                    backInfo.enabled = isGif;
                    history.execute(LayerEditCommand.createDisplayCommand(history, backInfo));
                }
                break;
            default: {
                // The layer manager may not resolve screenNode; with no layer, no command is recorded.
                BaseLayer layer = this.layerManager.findLayer(screenNode);
                if (layer != null) {
                    layer.getInfo().filter = filter;
                    history.execute(LayerEditCommand.createLayerCommand(history, layer, screenNode, 0));
                }
                break;
            }
        }
        release();
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Set by init from backgroundView.isEditableBackground().
     */
    public boolean editable;

    public LayerManager layerManager;

    public HintOverlay hintOverlay;

    /**
     * Requires init to have set layerManager.
     */
    public void release() {
        layerManager.release();
    }

    public void init(ScreenNode screenNode, StickerBackgroundView2 backgroundView, HintOverlay hintOverlay, LayerManager layerManager) {
        this.screenNode = screenNode;
        this.backgroundView = backgroundView;
        this.hintOverlay = hintOverlay;
        this.editable = backgroundView.isEditableBackground();
        this.layerManager = layerManager;
    }


    /**
     * A null new filter counts as unchanged. With no previous filter, only id 200070 (kind 0) or
     * id 1000 (other kinds) counts as unchanged. Otherwise kind and id must match, and for kind 0
     * extra must match too. Example: now kind 0 id 5, last null, gives false, so the filter is
     * applied.
     */
    public final boolean isSameFilter(FilterBean now, FilterBean last) {

        if (now == null) {
            return true;
        }

        if (last == null) {
            if (now.kind == 0) {
                return now.id == 200070;
            }
            return now.id == 1000;
        }

        if (now.kind != last.kind || now.id != last.id) {
            return false;
        } else {
            if (now.kind == 0) {
                return now.extra == last.extra;
            }
            return true;
        }
    }

    /**
     * Returns true when the filter should be applied: never for a null filter, always for kind
     * 21100, and otherwise only when isSameFilter finds it differs from the filter already in
     * place.
     */
    public boolean shouldApply(FilterBean filter, ScreenNode screenNode) {
        if (filter == null) {
            return false;
        }
        // 也许是背景，当然也可能是图层
        boolean isCurrentLayer = false;

        switch (screenNode.kind) {
            case 21100:
                return true;
            case 21101:
                isCurrentLayer = isSameFilter(filter, backgroundView.getBackgroundLayerElement().filter);
                break;
            default:
                // Kinds below 21150 other than 21102 skip the lookup, so isCurrentLayer stays
                // false. Example: kind 21120 returns true.
                if (screenNode.kind >= 21150 || screenNode.kind == 21102) {
                    BaseLayer originLayer = this.layerManager.findLayer(screenNode);
                    EditorLayerElement displayUtil = this.layerManager.getDisplayInfo(originLayer);
                    // A layer or display info that cannot be found also leaves isCurrentLayer
                    // false, so the filter is applied.
                    if (displayUtil != null && originLayer != null) {
                        isCurrentLayer = isSameFilter(filter, displayUtil.filter);
                    }
                }
                break;
        }

        return !isCurrentLayer;
    }

    /** The cutout editor's loaded layers (a sticker's picture, then the sticker), in the order added. */
    public final java.util.List<app.cutout.core.ui.layer.model.CutoutEditorLayer> added = new java.util.ArrayList<>();

    /**
     * Appends without checking, so duplicates are kept in order.
     */
    public void add(app.cutout.core.ui.layer.model.CutoutEditorLayer layer) {
        added.add(layer);
    }
}
