/*
 * Rebuilds and drives a sticker-editing canvas: it repopulates the edit view and layer manager
 * from lists of sticker items, shows or hides a loading overlay backed by a translucent
 * placeholder layer, maps screen-change codes to edit-view modes, and starts loading a source
 * image. The fields are shared state across methods: editView and layerManager must be updated
 * together, requestHelper receives history nodes, and layerGroup holds the placeholder that
 * createPlaceholder adds and showLoader removes. loadSource either wraps the decoded image in a
 * cut request or loads it directly and schedules a retry.
 */
package app.cutout.studio.ui.edit.sticker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import java.util.List;
import widget.StickerEditorLoadingView;
import app.widget.StickerEditView;
import com.mmxjandroid.txcameracts.R;
import app.ui.util.AnimationHelper;
import app.ui.data.ScreenNode;
import app.drawing.erase.BaseLayer;
import app.ui.base2.ScreenContract;
import app.cutout.studio.util.ToastUtils;
import app.cutout.studio.vip.VipState;
import app.cutout.studio.ui.data.LayerInfo;
import app.sticker.layer.IdGenerator;
import app.drawing.erase.LayerGroup;
import app.cutout.studio.ui.layer.sticker.StickerLayer;
import app.cutout.studio.ui.template.TemplateLayer;
import app.cutout.studio.ui.tool.ToolPanel;
import app.cutout.studio.ui.edit.cutout.StudioCutRequest;
import app.cutout.studio.ui.edit.cutout.CutoutPage;
import app.cutout.studio.ui.edit.layer.StudioEditHistory;
import app.editor.layers.loader.BitmapCache;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.StickerLayerController;
import app.cutout.studio.ui.edit.model.HistoryAction;
import app.cutout.studio.ui.data.StickerItem;
import app.cutout.edit.PanelCallback;
import app.cutout.studio.ui.edit.sticker.base.BaseEditor;
import app.cutout.studio.ui.edit.sticker.page.PageHolder;
import app.ui.watermark.list.holder.PickerFragment;
import app.cutout.studio.ui.edit.sticker.template.AdLoader;
import app.cutout.studio.ui.edit.sticker.template.ToolbarPanel;

public class StudioStickerEditScreen extends BaseEditor<PanelCallback> implements ToolPanel.AppContext2 {

    public Activity activity;
    public StickerEditorLoadingView loader;

    public LayerManager layerManager;
    public StudioEditHistory requestHelper;
    public StickerEditView editView;
    public LayerGroup activeLayer, layerGroup;
    public CutoutPage cutoutPage;
    public AdLoader currentData;
    public StickerLayerController layerController;

    public PageHolder pageHolder;

    /**
     * Set by loadSource to 3, or to 7 when the user is not VIP.
     */
    public int editState;
    public ToolbarPanel toolbar;
    public View rootView, headerView, footerView;
    public ScreenContract screen;
    public PickerFragment picker;
    /**
     * isEraserMode becomes true when the 22008 screen is entered.
     */
    public boolean isApplying = false, isEraserMode = false;

    /**
     * Clears the layout's layer flags, the manager's layer list and the background mask first, so
     * a repeated apply replaces the previous layers instead of stacking on them. A null background
     * skips the background step, and null data leaves the canvas empty apart from the background.
     */
    public final void applyItems(List<StickerItem> data, StickerItem background) {
        editView.getStickerLayout().clearLayerFlags();
        layerManager.getLayers().clear();
        editView.getStickerView().setBackgroundLayerMask(null);
        if (background != null) {
            layerController.setError(background, false, pageHolder, bitmapCache);
        }
        // The apply-template flag is held true for both passes and cleared afterwards, followed
        // by the layout refresh.
        editView.getStickerLayout().setApplyTemplateFlag(true);
        if (data != null) {
            // Items of type 0 go first, all others are applied in a second pass
            for (StickerItem item : data) {
                if (item.type != 0) continue;
                ScreenNode layer = item.kind;
                Bitmap result = item.loadBitmap();
                // A type 0 item whose bitmap fails to load is skipped; the rest of the apply,
                // including the second pass, still runs.
                if (result == null) continue;
                // Code 21500 items become a standalone LayerGroup that is registered in both the
                // view and the layer manager and recorded in requestHelper. Code 21102 items go
                // through applyAction with the cache instead of the loaded bitmap, though the
                // bitmap must still load for the item to get this far.
                if (layer.code == 21500) {
                    LayerGroup group = new LayerGroup(item.path.getName(), result);
                    group.setMatrix(item.matrix);
                    group.setEnabled(3);
                    editView.addLayer(group);
                    layerManager.addLayer(group);
                    group.setListener(item.listener);
                    requestHelper.updateItem(item);
                } else if (layer.code == 21102) {
                    layerController.applyAction(item, bitmapCache);
                } else {
                    layerController.applyBitmap(item, result, false);
                }
            }

            for (StickerItem item : data) {
                if (item.type == 0) continue;
                // Unlike the first pass, a missing bitmap here falls back to decoding from the
                // item's path instead of skipping the item.
                Bitmap result = item.loadBitmap();
                if (result == null) result = StickerLayer.decodeBitmap(item.path.path);
                layerController.applyBitmap(item, result, false);
            }
        }
        editView.getStickerLayout().setApplyTemplateFlag(false);
        // Posted so the refresh runs on a later pass of the view's message queue, after both
        // passes and the flag reset have finished.
        editView.post(() -> editView.refreshLayout());
    }

    /**
     * Shows the overlay over the toolbar, header and footer, and takes the placeholder layer out
     * of the view if one was created. The field itself keeps its reference.
     */
    public void showLoader() {
        loader.show(toolbar, headerView, footerView);
        if (layerGroup != null) {
            editView.removeLayer(layerGroup);
        }
    }

    /**
     * Showing only refreshes the cutout page when there is one. Hiding dismisses and clears a
     * pending node if one exists. Only when none is pending is the panel reset and made visible,
     * so each hide call consumes at most one pending node.
     */
    public void toggleLoading(boolean visible) {
        if (visible) {
            if (cutoutPage != null) cutoutPage.refresh();
        } else {
            if (pendingNode != null) {
                pendingNode.dismiss();
                pendingNode = null;
            } else {
                resetPanel();
                setPanelVisible(true);
            }
        }
    }

    /**
     * Drops only the reference. The layer is not removed from the view here.
     */
    public void clearCutoutSticker() {
        activeLayer = null;
    }

    /**
     * Returns true exactly when it has dispatched an action. Kind 1 sends 1007 and kind 4 sends
     * 1017. Otherwise the first template layer with kind code 1 sends 1007. For example, kind 2
     * with layer codes [3, 1] sends 1007 once at the second layer and returns true. Null or
     * non-matching items return false without sending anything.
     */
    public final boolean isItemUsable(AdLoader data) {
        if (data.kind == 1) {
            sendAction(data, 1007);
            return true;
        } else if (data.kind == 4) {
            sendAction(data, 1017);
            return true;
        }
        List<TemplateLayer> items = data.items;
        if (items != null) {
            for (TemplateLayer item : items) {
                if (item.kind.code == 1) {
                    sendAction(data, 1007);
                    return true;
                }
            }
        }
        return false;
    }

    public final void createPlaceholder() {
        LayerInfo layer = new LayerInfo();
        layer.code = 5;
        // A 30×40 bitmap filled with black at alpha 0x8F, which makes it a semi-transparent dark
        // rectangle.
        Bitmap bitmap = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor("#8F000000"));
        layerGroup = new LayerGroup(layer, bitmap);
        layerGroup.setEnabled(1);
        // The index is looked up before the group is added to the view, and is then used to find
        // the matching layer.
        int index = layerManager.getIndex(layer.code);
        editView.addLayerGroup(layerGroup);
        BaseLayer place = layerManager.findLayer(layerGroup, index);
        // A history node is recorded only when a matching layer is found. The loader layout below
        // is applied either way, using the edit view's bottom edge.
        if (place != null) {
            HistoryAction node = HistoryAction.create(requestHelper, layerGroup, place.getData(), 1);
            requestHelper.addNode(node);
            refreshState();
        }
        loader.applyLayout(toolbar, editView.getBottom(),
                headerView, footerView);
    }

    public final void refreshPanel() {
        ScreenNode data = buildNode();
        pageHolder.update(data);
    }

    // Cases that finish their work themselves return without notifying the screen change
    public final void onScreenChanged(ScreenContract screen) {
        // The same screen instance is ignored, so reselecting it does not rerun its mode changes.
        if (this.screen == screen) return;
        ScreenNode node = screen.getNode();
        switch (node.code) {
            case 23105:
            case 23106:
                setZoomMode(false);
                break;
            case 22007:
                setDrawing(false);
                editView.setEditMode(3);
                break;
            case 22020:
                StickerLayer sLayer = editView.getHandingLayer();
                // With no layer under handling, the call ends without toggling or notifying.
                if (sLayer == null) return;
                if (sLayer.isVisible()) {
                    sLayer.setVisible(false);
                    ToastUtils.show(activity, R.string.layer_hidden);
                } else {
                    sLayer.setVisible(true);
                    ToastUtils.show(activity, R.string.layer_shown);
                }
                // The picker's lock follows the layer's new visibility: it is locked when the
                // layer is visible.
                picker.setLocked(sLayer.isVisible());
                picker.refreshAdapter();
                editView.refreshLayout();
                return;
            case 22008:
                isEraserMode = true;
                refreshState();
                setZoomMode(false);
                // Eraser entry turns zoom mode off, switches the view to edit mode 2 with zooming
                // allowed, and selects eraser type 1.
                editView.setEditMode(2);
                editView.setZoomable(true);
                editView.setEraserType(1);
                break;
            case 22006:
            case 22013:
                setDrawing(false);
                // Edit mode 2 is deferred until the view reports it is ready, rather than being
                // set immediately as in the 22007, 22024 and 22025 cases.
                editView.runWhenReady(() -> editView.setEditMode(2));
                break;
            case 22009:
                showAction(editView, pageHolder.getIndex());
                return;
            case 22024:
                setDrawing(false);
                editView.setEditMode(5);
                break;
            case 22025:
                setDrawing(false);
                editView.setEditMode(1);
                break;
            case 22026:
                // Without a brush tool nothing happens, and the call still returns without
                // notifying.
                if (brushTool != null) {
                    StickerLayer group = editView.getHandingLayer();
                    brushTool.applyLayer(group);
                }
                return;
            case 22022:
            case 22018:
            case 22019:
            case 22021:
                setDrawing(false);
                editView.runWhenReady(() -> editView.setEditMode(2));
                break;
            case 22035:
            case 22033:
            case 22032:
                break;
            case 22011:
                editView.clearSelection();
                buildNode();
                picker.refreshAdapter();
                pageHolder.resetEditMode();
                return;
            case 22012:
                // Mirrors 22011, except that the selection is reset rather than cleared before the
                // picker and page holder are refreshed.
                editView.resetSelection();
                buildNode();
                picker.refreshAdapter();
                pageHolder.resetEditMode();
                return;
            case 22031:
            case 22030:
            case 22029:
            case 22028:
            case 22027:
            case 22023:
                StickerLayer lr = editView.getHandingLayer();
                if (lr == null) return;
                // The screen code itself is passed to moveLayer, so each of the six codes selects
                // its own kind of move.
                editView.getStickerLayout().moveLayer(lr, node.code);
                editView.refreshLayout();
                return;
            default:
                // The default path turns zoom mode off through AnimationHelper on the root view,
                // instead of calling it directly.
                AnimationHelper.run(rootView, () -> setZoomMode(false));
                break;
        }
        notifyScreen(screen);
    }

    /**
     * With a loader, the image at data is decoded, cached and handed to dispatchAd as a cut
     * request. Without one, it is loaded directly and retry runs 350 ms later on the handler.
     */
    public void loadSource(String data, AdLoader loader) {
        editState = 3;
        if (!VipState.INSTANCE.isVip()) {
            editState = 7;
        }
        currentData = loader;
        if (currentData != null) {
            requestHelper.setTarget(currentData.path);
            StudioCutRequest request = new StudioCutRequest();
            Bitmap target = StickerLayer.decodeBitmap(data);
            // A single generated id is used as both path and name. For example, next() returning
            // 42 gives "42" for both, and the bitmap is cached under that same key.
            request.path = request.name = String.valueOf(IdGenerator.next());
            request.bitmap = target;
            BitmapCache.getInstance().put(request.name, target);
            dispatchAd(currentData, request,
                    null, null,false);
        } else {
            loadBitmapSource(null, data);
            handler().postDelayed(this::retry, 350);
        }
    }
}
