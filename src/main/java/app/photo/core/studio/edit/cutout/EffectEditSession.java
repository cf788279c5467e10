/*
 * Runs an interactive edit of the effect sticker on the layer view. onShow records the current
 * sticker's path, a copy of its matrix and two copies of its blend as the starting point.
 * onPreview and applyEffect add new effect layers, and onBlendChanged tracks blend edits. onApply
 * commits a history step when isChanged finds a difference, while close puts the original back.
 * The path and blend fields are shared by these methods and reset by clearState, so onShow must
 * run first for restore and comparison to work.
 */
package app.photo.core.studio.edit.cutout;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.text.TextUtils;

import app.common.core.core.core.tracking.EditStepTaskGate;
import app.photo.editor.core.sticker.layer.EffectEditLayerGroup;
import app.photo.editor.core.sticker.layer.EffectEditLayer;
import app.drawing.erase.LayerGroup;
import app.blend.settings.LayerBlendSettings;
import app.photo.core.studio.edit.panel.EffectPanelCallback;
import app.photo.core.studio.edit.history.EffectHistoryStep;
import app.photo.core.studio.effects.data.items.entry.StudioEffectEntry;
import app.resource.style.LayerSourceStyle;
import app.camera.preview.EditorLayerElement;
import app.cutout.edit.StickerEditor;

public class EffectEditSession implements EffectPanelCallback {
    /**
     * Holds the selection from onSelected on the session, which applyTask was built with, until
     * that task runs.
     */
    public String pendingPath;
    public LayerSourceStyle pendingStyle;
    public EditStepTaskGate.Callback applyTask;
    /**
     * A copy taken in onShow, so close can restore the original placement even if the sticker's
     * own matrix is changed later.
     */
    public Matrix savedMatrix;
    public EffectEditLayerGroup editingSticker;
    public LayerBlendSettings initialBlend;
    public LayerBlendSettings blendSnapshot;
    /**
     * appliedPath is the path of the last effect layer added, or null after onCancel; originalPath
     * is the path seen at onShow, or null if there was no sticker.
     */
    public String appliedPath;
    public String originalPath;
    public final StickerEditor editor;

    public EffectEditSession(StickerEditor editor) {
        this.editor = editor;
        this.appliedPath = null;
        this.originalPath = null;
        // Built once and reused by every onSelected call.
        this.applyTask = new ApplyTask(this);
    }

    @Override
    public void close() {
        // With an original sticker, it is re-added from its effect context with initialBlend and
        // savedMatrix. The call is forced, so it reloads even when appliedPath already equals that
        // path. If the context lookup gives null, nothing is restored.
        if (editingSticker != null) {
            StudioEffectEntry ctx = editor.getEffectContexts().get(originalPath);
            if (ctx != null) {
                applyEffect(ctx, initialBlend, true, savedMatrix);
            }
        } else {
            onCancel();
        }
        editor.getLayerView().setEditMode(0);
        if (editor.getLayerView().hasHandingLayer()) {
            LayerSourceStyle style = editor.getStickerStore().findStyle(editor.getLayerView().getHandingLayer());
            if (style != null) {
                editor.getPreviewView().setImagePath(style.getId());
            }
        }
        editor.dismissPanel();
        // Runs after the restore, which read originalPath and initialBlend, and leaves the paths
        // and blends null for the next session.
        clearState();
        editor.invalidateView();
    }

    @Override
    public void onShow() {
        editor.getLayerView().setEditMode(4);
        editor.getLayerView().clearSelection();
        editingSticker = editor.getLayerView().getCurrentEffectsSticker();
        if (editingSticker != null) {
            savedMatrix = new Matrix(editingSticker.getMatrix());
            // Unlocks the sticker so it can be edited in this session.
            editingSticker.getInfo().locked = false;
            appliedPath = originalPath = editingSticker.getInfo().path;
            // initialBlend stays untouched for restore and comparison, while blendSnapshot follows
            // edits; if the sticker has no blend, both keep their current values.
            if (editingSticker.getInfo().blend != null) {
                initialBlend = editingSticker.getInfo().blend.copy();
                blendSnapshot = editingSticker.getInfo().blend.copy();
            }
        }
    }

    @Override
    public String getEffectPath() {
        EffectEditLayerGroup sticker = editor.getLayerView().getCurrentEffectsSticker();
        if (sticker != null) {
            return sticker.getInfo().path;
        }
        return null;
    }

    public final void applyEffect(StudioEffectEntry ctx, LayerBlendSettings blendSettings, boolean force, Matrix matrix) {
        // Skips the reload when that path is already applied, unless forced. For example,
        // previewing entry "x" twice reloads only once.
        if (force || !TextUtils.equals(appliedPath, ctx.getPath())) {
            Bitmap bitmap = EffectEditLayer.loadBitmap(ctx.getImagePath());
            // If the bitmap fails to load, nothing changes and appliedPath keeps its old value.
            if (bitmap != null) {
                editor.bindContext(ctx);
                appliedPath = ctx.getPath();
                EditorLayerElement info = new EditorLayerElement();
                info.type = 6;
                info.imagePath = ctx.getImagePath();
                info.path = ctx.getPath();
                LayerGroup newSticker = new LayerGroup(info, bitmap);
                newSticker.prepare();
                newSticker.setType(3);
                // Shares the caller's blend object; from onPreview this is blendSnapshot itself.
                newSticker.getInfo().blend = blendSettings;
                editor.getLayerView().addSticker(newSticker);
                // The matrix goes to the layer view's current effects sticker after addSticker,
                // followed by updateSticker; onPreview passes null and so keeps the default
                // placement.
                if (matrix != null) {
                    EffectEditLayerGroup newSticker2 = editor.getLayerView().getCurrentEffectsSticker();
                    newSticker2.setMatrix(matrix);
                    editor.getLayerView().updateSticker(newSticker2);
                }
                editor.getStickerStore().push(newSticker);
            }
        }
    }

    @Override
    public void onSelected(String path, LayerSourceStyle style) {
        pendingStyle = style;
        pendingPath = path;
        // Starts applyTask through the editor.
        editor.startTask(applyTask);
    }

    @Override
    public void onBlendChanged(LayerBlendSettings blendSettings) {
        // blendSnapshot takes the given object, which isChanged later compares with initialBlend.
        blendSnapshot = blendSettings;
        EffectEditLayerGroup sticker = editor.getLayerView().getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.getInfo().blend = blendSettings;
        }
        // The refresh is posted to run later on the view, while applyBlend runs at once.
        editor.getLayerView().post(() -> editor.getLayerView().refresh());
        editor.getLayerView().applyBlend(blendSettings, editor.getTargetId());
    }

    @Override
    public LayerBlendSettings getSession() {
        if (initialBlend != null) {
            // Returns a copy, so the panel cannot alter the restore values; null when the original
            // sticker had no blend.
            return initialBlend.copy();
        }
        return null;
    }

    public final boolean isChanged() {
        // A path difference counts as a change first. With equal paths and no initial blend, a
        // blend that has been set in the meantime also counts. For example, both paths null and
        // blendSnapshot null gives false.
        if (!TextUtils.equals(originalPath, appliedPath)) {
            return true;
        }
        if (initialBlend != null) {
            return !initialBlend.equals(blendSnapshot);
        }
        return blendSnapshot != null;
    }

    @Override
    public void onApply() {
        editor.dismissPanel();
        editor.getLayerView().setEditMode(0);
        if (editor.getLayerView().hasHandingLayer()) {
            LayerSourceStyle style = editor.getStickerStore().findStyle(editor.getLayerView().getHandingLayer());
            if (style != null) {
                editor.getPreviewView().setImagePath(style.getId());
            }
        }
        EffectEditLayerGroup sticker = editor.getLayerView().getCurrentEffectsSticker();
        if (sticker != null) {
            sticker.setEnabled(true);
        }
        editor.refreshPreview();
        editor.getEventTracker().track(editor.getTargetId());
        // Which sticker is recorded depends on the case: a null originalPath uses the current
        // sticker with the task queue as first argument. A null appliedPath, after onCancel, uses
        // the original editingSticker. Otherwise the current sticker is used with the editing
        // layer.
        if (isChanged()) {
            // step kind: 1 effect added, 2 effect removed, 0 effect changed
            EffectHistoryStep task;
            if (originalPath == null) {
                EffectEditLayerGroup newSticker = editor.getLayerView().getCurrentEffectsSticker();
                task = EffectHistoryStep.create(editor.getTaskRunner().getQueue(), newSticker,
                        editor.getTaskRunner().getState(), 1);
                editor.getTaskRunner().getQueue().submit(task);
            } else if (appliedPath == null) {
                task = EffectHistoryStep.create(editor.getEditingLayer(), editingSticker,
                        editor.getTaskRunner().getState(), 2);
                editor.getTaskRunner().getQueue().submit(task);
            } else {
                task = EffectHistoryStep.create(editor.getEditingLayer(), sticker,
                        editor.getTaskRunner().getState(), 0);
                editor.getTaskRunner().getQueue().submit(task);
            }
            editor.invalidateView();
        }
        clearState();
    }

    @Override
    public void onCancel() {
        // Clearing appliedPath lets isChanged and onApply see the original effect as removed.
        editor.getLayerView().reset();
        appliedPath = null;
    }

    public final void clearState() {
        blendSnapshot = null;
        appliedPath = null;
        originalPath = null;
        initialBlend = null;
    }

    @Override
    public void onPreview(StudioEffectEntry ctx) {
        editor.bindContext(ctx);
        // The first preview without a blend gets a default using the SCREEN mode, stored as its
        // enum ordinal.
        if (blendSnapshot == null) {
            blendSnapshot = new LayerBlendSettings();
            blendSnapshot.mode = PorterDuff.Mode.SCREEN.ordinal();
        }
        // Not forced and without a matrix, so re-previewing the path already applied does nothing.
        applyEffect(ctx, blendSnapshot, false, null);
    }
}
