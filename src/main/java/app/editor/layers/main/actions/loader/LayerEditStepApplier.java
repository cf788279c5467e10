/*
 * Applies or reverts recorded layer edit steps on a sticker canvas. handleLayerEvent and
 * handleLayerEventReversed route each step by its screen type, either to one of three add paths
 * (layer sticker, cutout, bitmap sticker) or to removal or cutout cancellation. The boolean flag
 * has opposite meanings in the two handlers. The add paths record their layer in the
 * PlacedLayerRegistry, notify the background view, and report the step to AppliedStepHistory; the
 * cutout path does not report the step itself. init must supply the three collaborators before any
 * other call.
 */
package app.editor.layers.main.actions.loader;

import android.graphics.Bitmap;

import java.util.Map;

import app.widget.StickerBackgroundView2;

import app.sticker.layer.StickerView;
import app.drawing.erase.LayerGroup;
import app.drawing.erase.BaseLayer;
import app.drawing.core.editor.layer.erase.MaskedPictureLayer;
import app.editor.layers.main.actions.node.LayerEditStep;
import app.editor.layers.main.actions.event.request.EntryListChangeListener;
import app.editor.layers.main.data.filter.item.model.LayerStickerFilter;
import app.ui.data.ScreenNode;
import app.ui.base2.BaseScreen;

public class LayerEditStepApplier {

    /**
     * Shared by every method and dereferenced without null checks, so init must have set them.
     */
    public StickerBackgroundView2 backgroundView;
    public PlacedLayerRegistry rewardInfo;
    public AppliedStepHistory adRequestHelper;

    /**
     * Returns silently when the step has no source bitmap. The layer is drawn from the source
     * bitmap, keeps getBitmap as its original, and receives a copy of the step's source.
     */
    public void addLayerSticker(LayerEditStep data, Map<String, LayerStickerFilter> colorFilters) {
        StickerView view = backgroundView.getStickerView();
        Bitmap cbitmap = data.getSourceBitmap();
        if (cbitmap == null) {
            return;
        }
        MaskedPictureLayer sticker = view.toBitmapLayer(cbitmap);
        sticker.setLayerData(data.layerData);
        sticker.setOriginalBitmap(data.getBitmap());
        sticker.setParams(data.params);

        // Map.get yields null when the source id has no filter, and that null is handed to the
        // filter holder unchanged.
        LayerStickerFilter gpui = colorFilters.get(data.source.id);
        sticker.setSource(data.source.copy());
        sticker.refresh();
        sticker.getFilterHolder().setFilter(gpui);
        rewardInfo.registerLayer(sticker, 21102);
        backgroundView.onLayerAdded(sticker);
    }

    public void handleLayerEvent(LayerEditStep res, boolean isCancel, EntryListChangeListener context, Map<String, LayerStickerFilter> colorFilters) {
        if (res == null) return;
        ScreenNode screen = res.screen;

        // True re-adds the step's layer; false removes it, or cancels the cutout for cutout steps.
        if (isCancel) {
            Bitmap cbitmap = res.getBitmap();
            // This check also covers the layer-sticker branch, even though that branch draws from
            // the source bitmap rather than this one.
            if (cbitmap == null) return;
            // 21102: layer sticker, 21500: cutout, anything else: bitmap sticker
            switch (screen.type) {
                case 21102: {
                    addLayerSticker(res, colorFilters);
                    break;
                }
                case 21500: {
                    addCutoutSticker(res, cbitmap);
                    break;
                }
                default: {
                    // Returns instead of breaking because addBitmapSticker already reports the
                    // step, so falling through would call onItemApplied twice.
                    addBitmapSticker(res, cbitmap, true);
                    return;
                }
            }
            adRequestHelper.onItemApplied(res);
        } else {
            if (screen.type != 21500) {
                removeEntry(context, screen);
            } else {
                backgroundView.cancelCutout();
            }
        }
    }

    /**
     * A parentId of 0 creates a top-level group from cbitmap and then applies the next chain
     * recursively with a null bitmap. A non-zero parentId adds a child, built from the step's
     * source bitmap, to the matching LayerGroup. If the id resolves to another layer type or to
     * nothing, the child is skipped. Example: a step with parentId 0 whose next has parentId 7
     * adds the group, then a child of layer 7. refreshLayers and onItemApplied run once per step.
     */
    public void addBitmapSticker(LayerEditStep res, Bitmap cbitmap, boolean isItemLast) {
        ScreenNode screen = res.screen;
        int cid = res.parentId;

        if (cid == 0) {
            LayerGroup sticker = new LayerGroup(res.source, cbitmap);
            rewardInfo.bindItem(sticker, res);
            StickerView stickerView = backgroundView.getStickerView();
            stickerView.addLayer(sticker, isItemLast);
            rewardInfo.registerLayer(sticker, screen.type);
            backgroundView.onLayerAdded(sticker);
            LayerEditStep nextItem = res.next;
            if (nextItem != null) {
                addBitmapSticker(nextItem, null, isItemLast);
            }
        } else {
            BaseLayer parent = rewardInfo.findLayerById(cid);
            if (parent instanceof LayerGroup) {
                MaskedPictureLayer sticker = ((LayerGroup) parent).addChild(res.getSourceBitmap());
                rewardInfo.bindItem(sticker, res);
                rewardInfo.registerLayer(sticker, screen.type);
                backgroundView.onLayerAdded(sticker);
            }
        }
        backgroundView.refreshLayers();
        adRequestHelper.onItemApplied(res);
    }

    /**
     * Installs the group as the view's cutout layer instead of adding it to the sticker list, and
     * mirrors it in the registry. The last refresh is deferred through post until after the
     * invalidation.
     */
    public final void addCutoutSticker(LayerEditStep res, Bitmap cbitmap) {
        LayerGroup sticker = new LayerGroup(res.source.copy(), cbitmap);
        sticker.setMode(3);
        backgroundView.setCutoutLayer(sticker);
        StickerView stickerView = backgroundView.getStickerView();
        stickerView.invalidateLayers();
        rewardInfo.setCutoutLayer(sticker);
        backgroundView.post(() -> backgroundView.refreshLayers());
    }

    /**
     * Layer removal and screen removal are independent, and either may be absent. The listener is
     * notified only when a screen was actually removed.
     */
    public final void removeEntry(EntryListChangeListener context, ScreenNode screen) {
        BaseLayer sticker = rewardInfo.findLayer(screen);
        if (sticker != null) {
            backgroundView.removeLayer(sticker);
        }
        BaseScreen ui = rewardInfo.findScreen(screen);
        if (ui != null) {
            rewardInfo.removeScreen(ui);
            context.notifyChanged();
        }
    }

    /**
     * A screen with no layer is ignored, and the step is not reported. Otherwise the layers are
     * refreshed at once and again through post.
     */
    public void updateSticker(LayerEditStep res) {
        if (res == null) return;
        ScreenNode screen = res.screen;
        BaseLayer sticker = rewardInfo.findLayer(screen);
        if (sticker != null) {
            rewardInfo.bindItem(sticker, res);
            backgroundView.refreshLayers();
            backgroundView.post(() -> backgroundView.refreshLayers());
            adRequestHelper.onItemApplied(res);
        }
    }

    /**
     * Same routing as handleLayerEvent with the flag inverted: false re-adds the step, true
     * removes it or cancels the cutout.
     */
    public void handleLayerEventReversed(LayerEditStep res, boolean isCancel, EntryListChangeListener context, Map<String, LayerStickerFilter> colorFilters) {
        if (res == null) return;
        ScreenNode screen = res.screen;

        if (isCancel) {
            if (screen.type != 21500) {
                removeEntry(context, screen);
            } else {
                backgroundView.cancelCutout();
            }
        } else {
            Bitmap cbitmap = res.getBitmap();
            if (cbitmap == null) return;
            switch (screen.type) {
                case 21102: {
                    addLayerSticker(res, colorFilters);
                    break;
                }
                case 21500: {
                    addCutoutSticker(res, cbitmap);
                    break;
                }
                default: {
                    addBitmapSticker(res, cbitmap, true);
                    return;
                }
            }
            adRequestHelper.onItemApplied(res);
        }
    }

    /**
     * Must run before any other method.
     */
    public void init(StickerBackgroundView2 backgroundView, PlacedLayerRegistry rewardInfo, AppliedStepHistory adRequestHelper) {
        this.backgroundView = backgroundView;
        this.adRequestHelper = adRequestHelper;
        this.rewardInfo = rewardInfo;
    }
}
