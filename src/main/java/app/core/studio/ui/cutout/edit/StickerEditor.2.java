package app.core.studio.ui.cutout.edit;

import android.graphics.Bitmap;
import app.common.change.LayerItem;
import app.core.studio.ui.background.BackgroundElement;
import app.core.studio.ui.cutout.edit.base.BaseEditor;
import app.shadow.model.ShadowParams;
import app.core.studio.ui.cutout.history.BackgroundSnapshot;
import app.core.studio.ui.cutout.history.HistoryAction;
import app.core.studio.ui.cutout.history.LayerData;
import app.core.studio.ui.cutout.history.change.BackgroundChange;
import app.core.studio.ui.cutout.history.change.GroupChange;
import app.core.studio.ui.cutout.history.change.LayerChange;
import app.core.studio.ui.cutout.history.change.StateChange;
import app.core.studio.ui.cutout.screen.EditorScreen;
import app.core.studio.ui.cutout.state.AdRequestHelper;
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.StickerLayerController;
import app.editor.layers.loader.StickerState;
import app.core.studio.ui.sticker.view.StickerItem;
import app.core.studio.ui.tracking.BackgroundEventInfo;
import app.core.studio.ui.undo.UndoManager;
import widget.StickerEditView;

public class StickerEditor extends BaseEditor<EditorScreen> implements UndoManager.Listener {
    public ShadowParams shadowParams;
    public StickerEditView editView;
    public StickerState stickerState;
    public AdRequestHelper requestHelper;
    public LayerManager layerManager;
    public StickerLayerController layerController;

    /**
     * Applies one history step to the editor; {@code redo} selects the state after the change,
     * otherwise the state before it is restored.
     */
    public final void applyHistoryAction(HistoryAction action, boolean redo) {
        // A null action returns before the posted refresh, so the history state is not refreshed.
        if (action == null) {
            return;
        }
        switch (action.type) {
            case 101:
                {
                    BackgroundChange backgroundChange = action.backgroundChange;
                    int i = backgroundChange.kind;
                    if (i != 0) {
                        if (i != 2) {
                            if (i != 3) {
                                break;
                            }
                            BackgroundSnapshot snapshot;
                            if (redo) {
                                snapshot = backgroundChange.newSnapshot;
                            } else {
                                snapshot = backgroundChange.oldSnapshot;
                            }
                            // Type 0 means no background. The view, the request background and the
                            // event info are all reset to empty rather than loaded from the
                            // snapshot.
                            if (snapshot.type == 0) {
                                this.editView.clearBackground();
                                this.requestHelper.background = BackgroundSnapshot.empty();
                                this.shadowParams.notifyChanged();
                                onActionApplied(action);
                                // Event info is replaced, not cleared field by field, so no
                                // category, name or style from the earlier background remains.
                                this.eventInfo = new BackgroundEventInfo();
                                this.editView.getStickerView().setBackgroundLayerMask(null);
                                this.shadowParams.notifyChanged();
                                break;
                            }
                            Bitmap bitmap = snapshot.getBitmap();
                            // With no bitmap, nothing is applied and the previous background stays
                            // in the view.
                            if (bitmap != null) {
                                this.shadowParams.notifyChanged();
                                this.editView.setBackgroundBitmap(bitmap, snapshot.element.style);
                                this.editView.setBackgroundLayerElement(snapshot.element.toLayerElement());
                                updateBackgroundPanel(snapshot);
                                this.requestHelper.background = snapshot.copy();
                                onActionApplied(action);
                                this.eventInfo.category = this.categoryMap.get(snapshot.element.categoryId);
                                this.eventInfo.edited = snapshot.isEdited();
                                BackgroundEventInfo info = this.eventInfo;
                                BackgroundElement element = snapshot.element;
                                info.name = element.name;
                                info.style = element.style;
                                LayerData mask = snapshot.mask;
                                // A snapshot without a mask must also clear the mask on the
                                // sticker view. Otherwise the mask from the previous state would
                                // stay visible.
                                if (mask == null) {
                                    this.editView.getStickerView().setBackgroundLayerMask(null);
                                    this.shadowParams.notifyChanged();
                                    break;
                                }
                                // The false flag is passed whether this is undo or redo, so the
                                // mask is always applied in its forward form.
                                this.layerController.applyMask(mask, false, this.shadowParams, this.categoryMap);
                            }
                            break;
                        }
                        // Reached only for background kind 2. Redo installs the new snapshot,
                        // while undo clears the background and removes the layer keyed by the
                        // current sticker state.
                        if (redo) {
                            BackgroundSnapshot snapshot = backgroundChange.newSnapshot;
                            Bitmap bitmap = snapshot.getBitmap();
                            if (bitmap != null) {
                                this.shadowParams.notifyChanged();
                                this.editView.setBackgroundBitmap(bitmap, snapshot.element.style);
                                this.editView.setBackgroundLayerElement(snapshot.element.toLayerElement());
                                updateBackgroundPanel(snapshot);
                                this.requestHelper.background = snapshot.copy();
                                onActionApplied(action);
                                this.eventInfo.category = this.categoryMap.get(snapshot.element.categoryId);
                                this.eventInfo.edited = snapshot.isEdited();
                                BackgroundEventInfo info = this.eventInfo;
                                BackgroundElement element = snapshot.element;
                                info.name = element.name;
                                info.style = element.style;
                            }
                            // The mask is updated even when the new snapshot has no bitmap, so a
                            // mask-only change still takes effect on redo.
                            this.layerController.updateMask(snapshot.mask, redo, this.shadowParams, this.categoryMap);
                            // This replaces the copy set inside the bitmap branch, so the request
                            // background follows the redo snapshot even when it has no bitmap.
                            this.requestHelper.background = snapshot.copy();
                            // The stored background keeps no mask after a redo of this kind,
                            // because the mask now lives on the layer controller.
                            this.requestHelper.background.mask = null;
                            this.shadowParams.notifyChanged();
                            break;
                        }
                        this.editView.clearBackground();
                        LayerItem layerItem = this.layerManager.findLayer(this.stickerState.getCurrentKey());
                        if (layerItem != null) {
                            this.layerManager.removeLayer(layerItem);
                        }
                        this.editView.getStickerView().setBackgroundLayerMask(null);
                        this.eventInfo = new BackgroundEventInfo();
                        this.requestHelper.background = BackgroundSnapshot.empty();
                        this.shadowParams.notifyChanged();
                        break;
                    }
                    // Kind 0 swaps between snapshots like kind 3, but it neither refreshes the
                    // background panel nor touches the mask.
                    BackgroundSnapshot snapshot;
                    if (redo) {
                        snapshot = backgroundChange.newSnapshot;
                    } else {
                        snapshot = backgroundChange.oldSnapshot;
                    }
                    if (snapshot.type == 0) {
                        this.editView.clearBackground();
                        this.requestHelper.background = BackgroundSnapshot.empty();
                        this.shadowParams.notifyChanged();
                        onActionApplied(action);
                        this.eventInfo = new BackgroundEventInfo();
                        this.editView.getStickerView().setBackgroundLayerMask(null);
                        this.shadowParams.notifyChanged();
                        break;
                    }
                    Bitmap bitmap = snapshot.getBitmap();
                    if (bitmap != null) {
                        this.shadowParams.notifyChanged();
                        this.editView.setBackgroundBitmap(bitmap, snapshot.element.style);
                        this.editView.setBackgroundLayerElement(snapshot.element.toLayerElement());
                        this.requestHelper.background = snapshot.copy();
                        onActionApplied(action);
                        this.eventInfo.category = this.categoryMap.get(snapshot.element.categoryId);
                        this.eventInfo.edited = snapshot.isEdited();
                        BackgroundEventInfo info = this.eventInfo;
                        BackgroundElement element = snapshot.element;
                        info.name = element.name;
                        info.style = element.style;
                    }
                    break;
                }
            case 102:
                {
                    LayerChange layerChange = action.layerChange;
                    int i = layerChange.kind;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                break;
                            }
                            this.layerController.updateMask(layerChange.data, redo, this.shadowParams, this.categoryMap);
                            break;
                        }
                        this.layerController.applyMask(layerChange.data, redo, this.shadowParams, this.categoryMap);
                        break;
                    }
                    // Kind 0 installs the stored layer data directly. Kinds 1 and 2 pass the redo
                    // flag through and let the controller pick the direction.
                    LayerData data = redo
                            ? layerChange.newData
                            : layerChange.data;
                    this.layerController.setMask(data);
                    break;
                }
            case 103:
                {
                    GroupChange groupChange = action.groupChange;
                    BackgroundSnapshot snapshot;
                    if (redo) {
                        snapshot = groupChange.newBackground;
                    } else {
                        snapshot = groupChange.oldBackground;
                    }
                    // A group change may carry no background (null). In that case only its layer
                    // changes are replayed.
                    if (snapshot != null) {
                        if (snapshot.type == 0) {
                            this.editView.clearBackground();
                            this.requestHelper.background = BackgroundSnapshot.empty();
                            this.shadowParams.notifyChanged();
                            onActionApplied(action);
                            this.eventInfo = new BackgroundEventInfo();
                        } else {
                            Bitmap bitmap = snapshot.getBitmap();
                            if (bitmap != null) {
                                this.shadowParams.notifyChanged();
                                this.editView.setBackgroundBitmap(bitmap, snapshot.element.style);
                                this.editView.setBackgroundLayerElement(snapshot.element.toLayerElement());
                                updateBackgroundPanel(snapshot);
                                this.requestHelper.background = snapshot.copy();
                                this.eventInfo.category = this.categoryMap.get(snapshot.element.categoryId);
                                BackgroundElement element = snapshot.element;
                                // Without an element, the edited flag is reset so a stale value is
                                // not reported. The name keeps its previous value.
                                if (element != null) {
                                    BackgroundEventInfo info = this.eventInfo;
                                    info.edited = element.edited;
                                    info.name = element.name;
                                } else {
                                    this.eventInfo.edited = false;
                                }
                            }
                            // This runs even when the snapshot's bitmap is null, so listeners are
                            // told the action was applied either way.
                            onActionApplied(action);
                        }
                    }
                    // Each layer picks new or old data by direction. A sticker that is no longer
                    // present is skipped in the view, but its data is still pushed to the request
                    // helper.
                    for (LayerChange layerChange : groupChange.layerChanges) {
                        LayerData data;
                        if (redo) {
                            data = layerChange.newData;
                        } else {
                            data = layerChange.data;
                        }
                        StickerItem stickerItem = this.layerManager.findSticker(data.id);
                        if (stickerItem != null) {
                            this.layerManager.applyData(stickerItem, data);
                        }
                        this.requestHelper.updateLayer(data);
                    }
                    // A single refresh after the loop redraws all layers at once instead of once
                    // per layer.
                    this.editView.refresh();
                    break;
                }
            case 104:
                {
                    StateChange stateChange = action.stateChange;
                    BackgroundSnapshot snapshot;
                    if (redo) {
                        snapshot = stateChange.newBackground;
                        // The editor state is restored before the background, so restoreBackground
                        // works on the matching state.
                        this.requestHelper.restoreState(stateChange.newState);
                    } else {
                        snapshot = stateChange.oldBackground;
                        this.requestHelper.restoreState(stateChange.oldState);
                    }
                    restoreBackground(snapshot,
                            redo ? stateChange.newExtras : stateChange.oldExtras);
                    this.shadowParams.notifyChanged();
                    break;
                }
            default:
                break;
        }
        // The refresh and history update are posted to the view's queue so they run after this
        // pass has finished. This happens even for unknown action types and kinds.
        this.editView.post(() -> {
            editView.refresh();
            refreshHistoryState();
        });
    }
}
