/*
 * Holds an editing screen's views, helpers and flags as public fields, and exposes static helpers
 * that read or write those fields or forward to instance methods, so other code can reach them
 * through an editor reference. Most of the logic is in applyHistoryAction, which replays one undo
 * or redo step chosen by the action's numeric type. The types cover background changes, layer mask
 * changes, grouped changes that pair an optional background with several layer updates, and
 * whole-state restores. Each branch keeps three things in step: the StickerEditView showing the
 * result, the background and layers stored in requestHelper, and the eventInfo used for tracking.
 * After any non-null action, a refresh of the view and of the history state is posted.
 */
package app.core.studio.ui.cutout.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.core.studio.ui.cutout.app.EditSession;
import app.ui.adkit.format.interstitial.listener.SpiralPresenter;
import app.core.studio.ui.cutout.data.ProjectData;
import app.core.studio.ui.cutout.edit.base.BaseStudioCutoutScreen;
import app.sticker.background.config.BaseGuideFragment;
import app.core.studio.ui.cutout.edit.layer.CutStepPage;
import app.core.studio.ui.cutout.edit.network.NetworkFailureState;
import app.sticker.background.config.TemplateItem;
import app.core.studio.ui.cutout.helper.StudioEditSaveState;
import app.editor.layers.loader.HistoryHelper;
import app.core.studio.ui.cutout.model.StudioEditorContext;
import app.core.studio.ui.cutout.model.EditModel;
import app.cache.storage.EventBus;
import app.core.studio.ui.feature.render.callback.RenderCallback;
import app.core.studio.ui.feature.render.preview.callback.PreviewCallback;
import app.widget.HintOverlay;
import app.core.studio.ui.project.Project;
import app.widget.StickerBackgroundView2;
import app.core.studio.ui.widget.panel.StickerItem;
import app.engine.studio.callback.panel.EditorEngine;
import app.media.studio.studio.studio.stream.PreviewSource;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import app.drawing.erase.LayerGroup;
import app.home.template.presenter.factory.TemplateDownloader;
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
import app.editor.layers.loader.LayerManager;
import app.editor.layers.loader.StickerLayerController;
import app.editor.layers.loader.StickerState;
import app.core.studio.ui.tracking.BackgroundEventInfo;
import app.core.studio.ui.undo.UndoManager;
import app.widget.StickerEditView;


public class StudioCutoutEditScreen extends BaseStudioCutoutScreen<EditModel> implements EventBus.Listener {
    /**
     * Static, so one value is shared by every instance of the screen.
     */
    public static boolean enabled = true;

    public BaseGuideFragment guideFragment;
    public StudioEditorContext appContext;
    public StickerBackgroundView2 backgroundView;
    public RenderCallback renderCallback;
    public TemplateItem currentData;
    public LayerGroup layerGroup;
    public boolean ready;
    public TextView titleView;
    public FrameLayout bottomContainer;
    public CutStepPage cutoutPage;
    public TemplateDownloader downloader;
    public SpiralPresenter spiralPresenter;

    /**
     * Starts true, while ready and paused start false.
     */
    public boolean loaded = true;
    public int retryCount = 0;
    public boolean paused = false;
    /**
     * An AtomicBoolean rather than a plain boolean, so threads can read and change it atomically,
     * for example with compareAndSet.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Also written through setDismissed, which returns the value it stored.
     */
    public boolean dismissed = false;
    /**
     * Created with the screen, so getNetworkException returns this instance unless the public
     * field is reassigned.
     */
    public NetworkFailureState networkException = new NetworkFailureState();

    public HintOverlay hintOverlay;

    /**
     * Same type as requestHelper but a separate field; applyHistoryAction writes only
     * requestHelper, while getAdRequestHelper returns this one.
     */
    public StudioEditSaveState adRequestHelper;

    public HistoryHelper historyHelper;

    public int editState;

    /**
     * Single-method callback that reports success or failure; requestPreviewFor passes it to
     * requestPreview.
     */
    public interface ActionHelper {
        public void onResult(boolean success);
    }

    /**
     * Forwards to describeItem; itemLabel, formatItem, itemText and textOf do the same, so each
     * returns the same text for the same editor and item.
     */
    public static String labelOf(StudioCutoutEditScreen editor, StickerItem item) {
        return editor.describeItem(item);
    }

    /**
     * Passes the four strings in order to trackEvent; report, sendEvent and logEvent behave the
     * same way.
     */
    public static void track(StudioCutoutEditScreen editor, String first, String second, String third,
            String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    public static TextView getTitleView(StudioCutoutEditScreen editor) {
        return editor.titleView;
    }

    /**
     * Writes the project and returns it, so the call can be used as an expression; assignProject
     * does the same.
     */
    public static Project setProject(StudioCutoutEditScreen editor, Project project) {
        editor.project = project;
        return project;
    }

    /**
     * Returns the engine field as is; engineOf, fetchEngine, readEngine, peekEngine, obtainEngine,
     * accessEngine, lookupEngine, resolveEngine, currentEngine and engineFrom all read that same
     * field.
     */
    public static EditorEngine getEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static Project getProject(StudioCutoutEditScreen editor) {
        return editor.project;
    }

    public static void bindBackground(StudioCutoutEditScreen editor, StickerBackgroundView2 view,
            EditSession session, boolean flag) {
        editor.applyBackground(view, session, flag);
    }

    public static void showControlsFor(StudioCutoutEditScreen editor, boolean flag) {
        editor.showControls(flag);
    }

    public static void report(StudioCutoutEditScreen editor, String first, String second, String third, String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    public static String itemLabel(StudioCutoutEditScreen editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static EditorEngine engineOf(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static TemplateDownloader getDownloader(StudioCutoutEditScreen editor) {
        return editor.downloader;
    }

    public static Project assignProject(StudioCutoutEditScreen editor, Project project) {
        editor.project = project;
        return project;
    }

    /**
     * Replaces cutoutPage and returns the new page, like the other setters here.
     */
    public static CutStepPage setCutoutPage(StudioCutoutEditScreen editor, CutStepPage page) {
        editor.cutoutPage = page;
        return page;
    }

    public static void sendEvent(StudioCutoutEditScreen editor, String first, String second, String third,
            String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    /**
     * Passes the callback and helper to requestPreview unchanged.
     */
    public static void requestPreviewFor(StudioCutoutEditScreen editor, PreviewCallback callback,
            ActionHelper helper) {
        editor.requestPreview(callback, helper);
    }

    public static SpiralPresenter getSpiralPresenter(StudioCutoutEditScreen editor) {
        return editor.spiralPresenter;
    }

    public static String formatItem(StudioCutoutEditScreen editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static String itemText(StudioCutoutEditScreen editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static void updateProgressFor(StudioCutoutEditScreen editor, boolean flag, int value) {
        editor.updateProgress(flag, value);
    }

    public static NetworkFailureState getNetworkException(StudioCutoutEditScreen editor) {
        return editor.networkException;
    }

    public static EditorEngine fetchEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static void resetEditorOf(StudioCutoutEditScreen editor) {
        editor.resetEditor();
    }

    public static EditorEngine readEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static EditorEngine peekEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static FrameLayout getBottomContainer(StudioCutoutEditScreen editor) {
        return editor.bottomContainer;
    }

    public static HistoryHelper getHistoryHelper(StudioCutoutEditScreen editor) {
        return editor.historyHelper;
    }

    /**
     * rootViewOf returns the same field.
     */
    public static View getRootView(StudioCutoutEditScreen editor) {
        return editor.rootView;
    }

    public static EditorEngine obtainEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static boolean setDismissed(StudioCutoutEditScreen editor, boolean flag) {
        editor.dismissed = flag;
        return flag;
    }

    public static void logEvent(StudioCutoutEditScreen editor, String first, String second, String third,
            String fourth) {
        editor.trackEvent(first, second, third, fourth);
    }

    public static EditorEngine accessEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static String textOf(StudioCutoutEditScreen editor, StickerItem item) {
        return editor.describeItem(item);
    }

    public static EditorEngine lookupEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static EditorEngine resolveEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static BaseGuideFragment getGuideFragment(StudioCutoutEditScreen editor) {
        return editor.guideFragment;
    }

    public static void attachListenerTo(StudioCutoutEditScreen editor, PreviewSource.Listener listener) {
        editor.attachListener(listener);
    }

    /**
     * The items list is raw-typed and is passed on to loadProject as is.
     */
    public static void loadProjectFor(StudioCutoutEditScreen editor, ProjectData data, List items) {
        editor.loadProject(data, items);
    }

    public static EditorEngine currentEngine(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static View rootViewOf(StudioCutoutEditScreen editor) {
        return editor.rootView;
    }

    public static EditorEngine engineFrom(StudioCutoutEditScreen editor) {
        return editor.engine;
    }

    public static HintOverlay getHintOverlay(StudioCutoutEditScreen editor) {
        return editor.hintOverlay;
    }

    public static StudioEditSaveState getAdRequestHelper(StudioCutoutEditScreen editor) {
        return editor.adRequestHelper;
    }

    /**
     * applyHistoryAction drives the fields below. shadowParams is notified after most visible
     * changes, editView shows the result, stickerState and layerManager locate layers, and
     * layerController applies masks.
     */
    public ShadowParams shadowParams;
    public StickerEditView editView;
    public StickerState stickerState;
    /**
     * Holds the background and layer data that history steps write back; each background branch
     * below sets its background field to a copy or to an empty snapshot.
     */
    public StudioEditSaveState requestHelper;
    public LayerManager layerManager;
    public StickerLayerController layerController;

    /**
     * Applies one history step to the editor; {@code redo} selects the state after the change,
     * otherwise the state before it is restored.
     */
    public final void applyHistoryAction(HistoryAction action, boolean redo) {
        // A null action returns at once, so no refresh is posted. Every other action, including
        // one with an unknown type, ends in the posted refresh at the end.
        if (action == null) {
            return;
        }
        // Types 101 to 104 each read a different payload of the action: backgroundChange,
        // layerChange, groupChange and stateChange.
        switch (action.type) {
            case 101:
                {
                    BackgroundChange backgroundChange = action.backgroundChange;
                    // Kinds 0 and 3 pick the old or new snapshot by direction. Kind 2 treats redo
                    // as applying the new snapshot and undo as removing the background entirely.
                    // Any other kind changes nothing. For example, undoing a kind 2 change clears
                    // the view and sets requestHelper.background to an empty snapshot, whatever
                    // the old snapshot held.
                    int i = backgroundChange.kind;
                    if (i != 0) {
                        if (i != 2) {
                            if (i != 3) {
                                break;
                            }
                            // Kind 3 does what kind 0 does, plus the background panel update and
                            // mask handling.
                            BackgroundSnapshot snapshot;
                            if (redo) {
                                snapshot = backgroundChange.newSnapshot;
                            } else {
                                snapshot = backgroundChange.oldSnapshot;
                            }
                            // A snapshot of type 0 means no background. The view, the stored
                            // background, the event info and the background layer mask are all
                            // reset, and shadowParams is notified both before and after the mask
                            // is cleared.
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
                            // With a null bitmap this kind changes nothing, and onActionApplied is
                            // not called.
                            Bitmap bitmap = snapshot.getBitmap();
                            if (bitmap != null) {
                                this.shadowParams.notifyChanged();
                                this.editView.setBackgroundBitmap(bitmap, snapshot.element.style);
                                this.editView.setBackgroundLayerElement(snapshot.element.toLayerElement());
                                updateBackgroundPanel(snapshot);
                                this.requestHelper.background = snapshot.copy();
                                onActionApplied(action);
                                // eventInfo is updated in place here and keeps any fields not
                                // written below, whereas the empty case replaces it with a new
                                // instance.
                                this.eventInfo.category = this.categoryMap.get(snapshot.element.categoryId);
                                this.eventInfo.edited = snapshot.isEdited();
                                BackgroundEventInfo info = this.eventInfo;
                                BackgroundElement element = snapshot.element;
                                info.name = element.name;
                                info.style = element.style;
                                LayerData mask = snapshot.mask;
                                // A snapshot without a mask clears any mask left on the background
                                // layer.
                                if (mask == null) {
                                    this.editView.getStickerView().setBackgroundLayerMask(null);
                                    this.shadowParams.notifyChanged();
                                    break;
                                }
                                // The redo argument is always false here, whichever direction is
                                // being applied.
                                this.layerController.applyMask(mask, false, this.shadowParams, this.categoryMap);
                            }
                            break;
                        }
                        if (redo) {
                            BackgroundSnapshot snapshot = backgroundChange.newSnapshot;
                            // If the bitmap is null the view keeps its current background, but the
                            // mask update and the stored background below still use the new
                            // snapshot.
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
                            this.layerController.updateMask(snapshot.mask, redo, this.shadowParams, this.categoryMap);
                            // Stored again after updateMask with its mask field cleared, so the
                            // saved background carries no mask of its own; the mask goes through
                            // layerController instead.
                            this.requestHelper.background = snapshot.copy();
                            this.requestHelper.background.mask = null;
                            this.shadowParams.notifyChanged();
                            break;
                        }
                        // Undo of kind 2 removes the layer found under stickerState's current key;
                        // if no layer is found, that step is skipped and the rest of the reset
                        // still runs.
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
                    // Kind 0 does the same as kind 3 but without the panel update or any mask
                    // change.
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
                    // Only kind 0 chooses between newData and data here. Kinds 1 and 2 always pass
                    // data and give the direction to the controller through redo, and any other
                    // kind does nothing.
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
                    // The group's background is optional: a null snapshot leaves the background
                    // untouched, and only the layer changes run.
                    if (redo) {
                        snapshot = groupChange.newBackground;
                    } else {
                        snapshot = groupChange.oldBackground;
                    }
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
                                BackgroundElement element = snapshot.element;
                                // A snapshot without an element is drawn with style 0 and gets no
                                // layer element.
                                this.editView.setBackgroundBitmap(bitmap, element == null ? 0 : element.style);
                                if (element != null) {
                                    this.editView.setBackgroundLayerElement(element.toLayerElement());
                                }
                                updateBackgroundPanel(snapshot);
                                this.requestHelper.background = snapshot.copy();
                                // Without an element, the edited flag is reset so a stale value is
                                // not reported. The name and category keep their previous values.
                                if (element != null) {
                                    this.eventInfo.category = this.categoryMap.get(element.categoryId);
                                    BackgroundEventInfo info = this.eventInfo;
                                    info.edited = element.edited;
                                    info.name = element.name;
                                } else {
                                    this.eventInfo.edited = false;
                                }
                            }
                            // Runs for every snapshot not of type 0, even when the bitmap is null
                            // and nothing was drawn.
                            onActionApplied(action);
                        }
                    }
                    // Each layer takes newData on redo and data on undo. With an empty list, only
                    // the refresh below runs.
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
                        // requestHelper is updated even when no sticker with that id is found, so
                        // the stored layers follow the history step either way.
                        this.requestHelper.updateLayer(data);
                    }
                    // One refresh after all the layers have been updated, not one per layer.
                    this.editView.refresh();
                    break;
                }
            case 104:
                {
                    StateChange stateChange = action.stateChange;
                    BackgroundSnapshot snapshot;
                    // The stored state, the background and the extras all come from the same side
                    // of the change: the new ones on redo and the old ones on undo. The state is
                    // restored before restoreBackground runs.
                    if (redo) {
                        snapshot = stateChange.newBackground;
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
        // Posted to the view's message queue, so the refresh and refreshHistoryState run after
        // this method returns rather than during it.
        this.editView.post(() -> {
            editView.refresh();
            refreshHistoryState();
        });
    }
}
