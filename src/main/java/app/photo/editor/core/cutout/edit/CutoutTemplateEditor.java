/*
 * Applies a template or a tile background to the cutout editor's sticker canvas. applyTemplate
 * loads the template's background bitmap by key, prepares the template and its layers on a
 * background thread, then returns to the UI thread to clear the apply flag, optionally record
 * history, select the main cutout sticker and end progress. applyTile either clears to a
 * transparent background or installs a tile bitmap as the background layer and copies its layer
 * info into currentTemplate. refreshLayers and applyTile look up download tasks in the shared
 * layerMap by id. stickerView, editText, progressHolder and activity are used without null checks.
 */
package app.photo.editor.core.cutout.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import app.analytics.sdk.impl.log.core.LogTracker;
import app.photo.editor.core.cutout.contract.EditorView;
import app.photo.editor.core.cutout.edit.base.BaseEditor;
import app.photo.editor.core.cutout.edit.progress.ProgressController;
import app.photo.editor.core.cutout.edit.template.Template;
import app.photo.editor.core.cutout.helper.PendingBackgroundHolder;
import app.editor.layers.loader.BitmapLoader;
import app.photo.editor.core.cutout.helper.TapItem;
import app.photo.editor.core.cutout.history.LayerSnapshot;
import app.layout.node.TileDescriptor;
import app.layout.node.TileElement;
import app.photo.editor.core.download.manager.task.impl.DownloadTask;
import app.photo.editor.core.info.LayerInfo;
import app.photo.editor.core.model.TemplateState;
import app.photo.editor.core.screen.ScreenHost;
import app.photo.editor.core.sticker.layer.EffectEditLayerGroup;
import app.photo.editor.core.sticker.layer.EffectEditLayer;
import app.ui.base2.ScreenContract;
import bolts.Continuation;
import bolts.Task;
import com.abc.camera.text.widget.BackgroundedEditText;
import java.util.List;
import java.util.concurrent.Callable;
import app.widget.StickerBackgroundView2;

public class CutoutTemplateEditor extends BaseEditor<EditorView> implements ScreenHost.Screen {
    public Template currentData;
    public Activity activity;
    public ScreenContract screenContract;
    public BackgroundedEditText editText;
    /**
     * Only its pendingKey is written here: the empty tile key when clearing, otherwise the applied
     * tile's key.
     */
    public PendingBackgroundHolder adRequestHelper;
    public StickerBackgroundView2 stickerView;
    public TapItem tapItem;
    /**
     * finish() is called once a template or tile background has been applied.
     */
    public ProgressController progressHolder;

    /**
     * currentData must be non-null, but its task may be null, in which case the loader gets a null
     * key. actionHelper may be null. recordHistory decides whether the resulting main sticker is
     * pushed as a history snapshot.
     */
    public final void applyTemplate(final Template currentData, final LayerSnapshot snapshot, final List<EffectEditLayerGroup> list, final ActionHelper actionHelper, final boolean recordHistory) {
        final String str;
        TemplateState templateState = currentData.task;
        if (templateState != null) {
            str = templateState.getKey();
            // The download task is recorded only when the template carries a state.
            recordTask(currentData.task.downloadTask);
        } else {
            str = null;
        }
        // The flag stays set for the whole asynchronous apply and is cleared in the UI
        // continuation.
        this.stickerView.getStickerLayout().setApplyTemplateFlag(true);
        // The edit text is shown only while the template is being applied and is hidden again at
        // the end of the continuation.
        this.editText.setVisibility(View.VISIBLE);
        BitmapLoader.load(this.activity, str, bitmap -> {
            CutoutTemplateEditor.this.stickerView.setSourceTask(currentData.task);
            // Reads the parameter currentData, the template being applied, not the field of the
            // same name.
            CutoutTemplateEditor.this.currentTemplate = currentData.task;
            // A null bitmap, such as for a template with no state, leaves a transparent background
            // instead of an image.
            if (bitmap == null) {
                CutoutTemplateEditor.this.stickerView.setTransparentBackground();
            } else {
                CutoutTemplateEditor.this.stickerView.setBitmap(bitmap);
            }
            // The order matters: the template is prepared before its layer paths are bound to the
            // snapshot, and its layers are applied last.
            Task.callInBackground(new Callable<Object>() {
                @Override
                public final Object call() throws Exception {
                    CutoutTemplateEditor.this.prepareTemplate(currentData);
                    CutoutTemplateEditor.this.bindLayerPaths(currentData.layerPaths, snapshot);
                    CutoutTemplateEditor.this.applyTemplateLayers(currentData, snapshot, list);
                    return null;
                }
            }).continueWith(new Continuation<Object, Object>() {
                @Override
                public final Object then(Task<Object> task) {
                    CutoutTemplateEditor.this.stickerView.getStickerLayout().setApplyTemplateFlag(false);
                    EffectEditLayerGroup mainCutoutSticker = CutoutTemplateEditor.this.stickerView.getMainCutoutSticker();
                    // History is pushed only when requested and a main cutout sticker exists. The
                    // state is reset first, so the new snapshot starts a fresh entry.
                    if (recordHistory && mainCutoutSticker != null) {
                        CutoutTemplateEditor.this.resetState();
                        CutoutTemplateEditor.this.pushHistory(new LayerSnapshot(mainCutoutSticker));
                    }
                    CutoutTemplateEditor.this.stickerView.getStickerLayout().setHandlingLayer(mainCutoutSticker);
                    CutoutTemplateEditor.this.applyCutoutSticker(mainCutoutSticker);
                    CutoutTemplateEditor.this.finishLoading();
                    // Without a screen contract, the state is reset even when no history was
                    // recorded.
                    if (CutoutTemplateEditor.this.screenContract == null) {
                        CutoutTemplateEditor.this.resetState();
                    }
                    CutoutTemplateEditor.this.progressHolder.finish();
                    CutoutTemplateEditor.this.stickerView.invalidateLayers();
                    CutoutTemplateEditor.this.editText.setVisibility(View.INVISIBLE);
                    if (actionHelper != null) {
                        actionHelper.onDone(true);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        });
    }

    // Marks the unfinished downloads of the current template and of every cutout sticker layer as pending
    public final void refreshLayers() {
        // currentTemplate must be non-null here, and its id is the key into layerMap.
        DownloadTask downloadTask = this.layerMap.get(this.currentTemplate.getId());
        if (downloadTask != null && !downloadTask.isFinished()) {
            LogTracker.logStart(downloadTask.getKey());
            downloadTask.markPending(true);
        }
        for (EffectEditLayer layer2 : this.stickerView.getLayersList()) {
            if (layer2 instanceof EffectEditLayerGroup) {
                LayerInfo layerInfo = ((EffectEditLayerGroup) layer2).getLayerInfo();
                // Layers with code 6 are skipped.
                if (layerInfo != null && layerInfo.code != 6) {
                    DownloadTask downloadTask2 = this.layerMap.get(layerInfo.id);
                    // Finished downloads are left untouched. Only unfinished ones are logged and
                    // marked.
                    if (downloadTask2 != null && !downloadTask2.isFinished()) {
                        LogTracker.logStart(downloadTask2.getKey());
                        downloadTask2.markPending(true);
                    }
                }
            }
        }
    }

    public final void applyTile(final TileElement tileElement, final List<TileDescriptor> list) {
        // A null tile changes nothing.
        if (tileElement != null) {
            // Type 0 clears to a transparent background and replaces currentTemplate with an empty
            // state. Layers are then restored with a null mode.
            if (tileElement.type == 0) {
                this.stickerView.setTransparentBackground();
                this.adRequestHelper.pendingKey = TileElement.getEmptyKey();
                this.progressHolder.finish();
                this.currentTemplate = new TemplateState();
                restoreLayers(list, null);
                return;
            }
            Bitmap bitmap = tileElement.getBitmap();
            // For any other type with no bitmap yet, nothing is applied and progress is not
            // finished.
            if (bitmap != null) {
                this.progressHolder.finish();
                this.stickerView.setBackgroundLayer(bitmap, tileElement.item.layerIndex);
                this.stickerView.setBackgroundLayerElement(tileElement.item.getLayerElement());
                this.adRequestHelper.pendingKey = tileElement.getKey();
                this.currentTemplate.downloadTask = this.layerMap.get(tileElement.item.id);
                LayerInfo layerInfo = tileElement.item;
                if (layerInfo != null) {
                    this.currentTemplate.hasMask = layerInfo.hasMask;
                    this.currentTemplate.tileKey = tileElement.item.tileKey;
                    this.currentTemplate.layerIndex = tileElement.item.layerIndex;
                } else {
                    // When the tile has no layer info, only hasMask is reset. The previous tileKey
                    // and layerIndex stay as they were.
                    this.currentTemplate.hasMask = false;
                }
                restoreLayers(list, tileElement.mode);
                logDetail(tileElement);
                // Selecting the handling layer is posted so that it runs on a later UI pass, after
                // restoreLayers and the background change.
                this.stickerView.post(new Runnable() {
                    @Override
                    public final void run() {
                        CutoutTemplateEditor.this.stickerView.getStickerLayout().setHandlingLayer(CutoutTemplateEditor.this.stickerView.getHandingGroupLayer());
                    }
                });
            }
        }
    }

    /**
     * applyTemplate calls onDone with true once its UI-thread continuation finishes.
     */
    public interface ActionHelper {
        void onDone(boolean success);
    }
}
