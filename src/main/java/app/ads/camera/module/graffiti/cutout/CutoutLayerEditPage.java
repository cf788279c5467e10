/*
 * Loads an image from a path into a new layer, places it on the sticker edit view, registers it
 * with the layout helper and pushes an undoable action onto the context's stage. It also rebuilds
 * the edit result from the helper's current handing layer, restores layers after the initial load,
 * and runs the save flow with a storage check and event logging. The fields editMode, isEraser,
 * currentData, loading and lock are shared state that several methods read to decide which branch
 * runs.
 */
package app.ads.camera.module.graffiti.cutout;

import android.app.Activity;
import android.graphics.Matrix;
import android.view.View;
import android.widget.FrameLayout;

import bolts.Task;
import com.airbnb.lottie.LottieAnimationView;
import app.widget.ScrollHintView;
import app.widget.StickerEditView;

import app.ads.camera.api.AdReadinessCheck;
import app.ads.camera.util.ToastUtil;
import app.drawing.erase.BaseLayer;
import app.drawing.erase.LayerGroup;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.ads.camera.module.common.CutoutEditContract;
import app.common.base.util.click.ClickGuard;
import app.cache.storage.FileUtils;
import app.ads.camera.module.bridge.EventTracker;
import app.ads.camera.module.config.FeatureConfig;
import app.camera.preview.EditorLayerElement;
import app.ads.camera.module.record.LayerRecord;
import app.ads.camera.module.graffiti.model.PendingItem;
import app.ads.camera.module.graffiti.state.EditAction;
import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;
import app.editor.layers.loader.BitmapLoader;
import app.ads.camera.module.graffiti.helper.EditContext;
import app.ads.camera.module.graffiti.helper.EditResult;
import app.ads.camera.module.graffiti.helper.StickerLayoutHelper;
import app.ads.camera.module.graffiti.page.PageData;
import app.ads.camera.module.graffiti.cutout.base.BaseEditPage;
import app.ads.camera.module.graffiti.cutout.data.EditPageItem;
import app.sticker.layer.RegionListener;
import app.core.layer.LayerSlot;
import app.ui.data.ScreenNode;
import app.editor.layers.loader.StickerState;

public class CutoutLayerEditPage extends BaseEditPage<PageData> implements CutoutEditContract.AppContext2 {

    /**
     * Starts at 1; handleCutout does anything only when this equals 6.
     */
    public int editMode = 1;

    public Activity activity;

    public EditResult editResult;

    public PendingItem pendingItem;

    public EditContext appContext;

    public StickerLayoutHelper stickerLayoutHelper;

    public RegionListener regionListener;

    // 是否在进行初始化加载(抠图的加载)
    public boolean loading = false;
    // 是否在进行笔刷模式
    public boolean isEraser = false;

    public ScrollHintView scrollHintView;
    public StickerEditView stickerEditView;
    public FrameLayout mRootViewContainer;
    public LottieAnimationView mLottieAnimationView;
    public EditPageItem currentData;
    /**
     * Only read by saveCutout, which logs it as "lock" or "free".
     */
    public boolean lock = false;

    /**
     * Same as loadCurrentData with a null third argument.
     */
    public void setCurrentData(EditPageItem adData, int editMode) {
        loadCurrentData(adData, editMode, null);
    }

    public void hideBottom() {
        setBottomVisible(false);
        // INVISIBLE hides the container but keeps its layout space, unlike GONE.
        mRootViewContainer.setVisibility(View.INVISIBLE);
    }

    public void bindScrollHint() {
        scrollHintView.bind(regionListener);
    }

    /**
     * A null record is ignored. With a handing layer, the view's layers are cleared, the info for
     * the record id is bound to its entry in layerDataMap, and a TileElement is built from that
     * info plus a descriptor of the helper's handing layer. Without one, the result falls back to
     * the default element.
     */
    public final void updateLayer(LayerRecord record) {
        if (record == null) return;
        if (hasHandingLayer()) {
            stickerEditView.clearLayers();
            EditorLayerElement layerInfo = stickerEditView.getLayerInfo(record.getId());
            layerInfo.bind(layerDataMap.get(record.getId()));
            ScreenNode screenNode = appContext.getContext();
            BaseLayer handingLayer = stickerLayoutHelper.getHandingLayer(screenNode);
            TileDescriptor handingDescriptor = null;
            if (handingLayer != null) {
                // This cast assumes the layer returned by the helper is always a MaskedPictureLayer; any
                // other BaseLayer type would throw here.
                MaskedPictureLayer picture = (MaskedPictureLayer) handingLayer;
                picture.clearState();
                picture.resetState();
                handingDescriptor = TileDescriptor.create(handingLayer, screenNode);
            }
            // handingDescriptor stays null when the helper returns no layer, so the element is
            // built from the layer info alone.
            editResult.state = TileElement.create(layerInfo, handingDescriptor);

        } else {
            editResult.state = TileElement.getDefault();
        }
    }

    /**
     * The helper derives the matrix from the view and from whether a handing layer exists.
     */
    public final ScreenNode getScreenNode() {
        return stickerLayoutHelper.getMatrix(stickerEditView, hasHandingLayer());
    }

    /**
     * The || short-circuits, so the scroll hint is checked only when not loading. A shown hint is
     * hidden as a side effect and still counts as busy, so one call consumes the hint.
     */
    public boolean isBusy() {
        return isLoadingState() || tryHideScrollHint();
    }

    public final boolean tryHideScrollHint() {

        // scroll提示框处理
        if (scrollHintView.isShown()) {
            // After hiding, the hint is bound to regionListener again so it can reappear later.
            hideScrollHint();
            bindScrollHint();
            return true;
        }
        return false;
    }

    public final void handleCutout(LayerGroup layer) {
        // Runs only in mode 6 with the eraser on and a non-null layer. It stops early when
        // currentData is null or of type 1.
        if (editMode == 6 && isEraser && layer != null) {
            if (currentData == null || currentData.type == 1) {
                return;
            }

            // The helper first cancels the view's current handing layer, then resets onto the
            // given layer by its info id.
            stickerLayoutHelper.cancel(stickerEditView.getHandingLayer());
            stickerLayoutHelper.reset(layer, layer.getInfo().getId());
        }
    }

    /**
     * Loading is asynchronous and a null bitmap is dropped. adType 1 gives info type 1 and any
     * other value gives type 5; only type 1 becomes the pending item.
     */
    public final void loadBitmap(int adType, String path) {
        BitmapLoader.load(path, bitmap -> {
            if (bitmap != null) {
                EditorLayerElement info = new EditorLayerElement();
                if (adType == 1) {
                    info.type = 1;
                } else {
                    info.type = 5;
                }
                info.path = path;
                info.name = "";
                LayerGroup layer = new LayerGroup(info, bitmap);
                layer.init();
                layer.setScale(1);
                if (adType == 1) {
                    setPendingItem(new PendingItem(layer));
                }

                // One check result both enables the new layer and decides whether the layers are
                // refreshed.
                boolean show = scrollHintView.check(regionListener);
                layer.setEnabled(show);

                if (show) {
                    refreshLayers();
                }

                BaseLayer oldLayer = stickerEditView.getHandingLayer();
                if (oldLayer != null) {
                    // 同类型的图层在前一个layer的位置上偏移后添加
                    EditorLayerElement oldInfo = oldLayer.getInfo();
                    if (oldInfo != null && oldInfo.type == info.type) {
                        // The copy keeps postTranslate from moving the old layer. For example, an
                        // old layer at translation (100, 100) gives the new one (120, 120).
                        Matrix matrix = new Matrix(oldLayer.getMatrix());
                        matrix.postTranslate(20.0F, 20.0F);
                        layer.setMatrix(matrix);
                        stickerEditView.addLayer(layer);
                    } else {
                        stickerEditView.setLayer(layer);
                    }

                } else {
                    stickerEditView.setLayer(layer);
                }

                // The undo action is recorded, and the tools reset, only when the helper returns a
                // slot for the type's index; refreshTools runs either way.
                int index = stickerLayoutHelper.getIndex(info.type);
                LayerSlot slot = stickerLayoutHelper.setLayer(layer, index);
                if (slot != null) {
                    EditAction action = EditAction.create(appContext.getStage(), layer, slot.getStage(), 1);
                    appContext.getStage().add(action);
                    resetTools();
                }

                refreshTools();
            }
        });
    }

    public final void restoreLayer() {
        // Without currentData, only the loading flag is cleared.
        if (this.currentData == null) {
            this.loading = false;
            return;
        }
        // setDefault runs on a bolts background thread, and loading is cleared there after it
        // finishes, not on the calling thread.
        this.loadLayers(false, b -> Task.callInBackground(() -> {
            setDefault(b, false);
            loading = false;
            return null;
        }), 0);
    }

    public final void saveCutout() {
        // The whole save runs only when ClickGuard.check(2000L) returns true.
        if (ClickGuard.check(2000L)) {
            // Storage level 2 shows a toast and returns before any loading or logging.
            if (FileUtils.getStorageLevel() == 2) {
                ToastUtil.show(activity, com.mmxjandroid.txcameracts.R.string.a9n);
                return;
            }
            // When the feature is enabled and the readiness check fails, loadDefault(null) runs;
            // otherwise loadCache(false).
            if (FeatureConfig.isEnabled() && !AdReadinessCheck.check()) {
                loadDefault(null);
            } else {
                loadCache(false);
            }

            String status = lock ? "lock" : "free";
            String subPage = stickerState != null ? stickerState.type : null;
            // currentData overrides the sticker state's type: type 4 maps to "sticker" and any
            // other type to "cutout".
            if (currentData != null) {
                subPage = currentData.type == 4 ? "sticker" : "cutout";
            }
            logPositionFull("cutout_edit_page", stickerState != null ? stickerState.path : null, stickerState != null ? stickerState.title : null, "save", subPage, stickerState != null ? stickerState.name : null, status);
            // The detailed event needs a sticker state, but logNameOnly("save") always runs.
            if (stickerState != null) {
                StickerState state = stickerState;
                EventTracker.logDetailMinimal("content_saved", state.name, state.id, state.time, "cutout_sub_page", state.extra, state.count, "saved");
            }
            logNameOnly("save");
        }
    }

    /**
     * A null argument is ignored, so the previous pending item stays.
     */
    public void setPendingItem(PendingItem pendingItem) {
        if (pendingItem != null) {
            this.pendingItem = pendingItem;
        }
    }
}
