/*
 * Runs a blend-based enhance edit on the editor's target layer through the edit helper. onDismiss
 * selects the target, attaches the helper and seeds blend from the handing layer. onBlendChanged
 * records and pushes each update, onApply commits, and close deletes the helper's changes. run
 * hands the session to BlendEditStarter.
 */
package app.photo.core.studio.edit.cutout;

import app.photo.core.studio.edit.panel.BlendEditStarter;
import app.photo.core.studio.edit.panel.BlendEditSession;
import app.blend.settings.LayerBlendSettings;
import app.photo.editor.core.sticker.layer.EffectEditLayer;
import app.common.core.core.core.tracking.EditStepTaskGate;
import app.cutout.edit.StickerEditor;

public class EnhanceSession implements BlendEditSession {
    public LayerBlendSettings blend;
    public EditStepTaskGate.Callback enhanceTask;
    public final StickerEditor editor;

    public EnhanceSession(StickerEditor editor) {
        this.editor = editor;
        this.enhanceTask = new EnhanceTask(this);
    }

    @Override
    public void close() {
        editor.getEditHelper().delete(editor.getTargetId(), false);
        editor.dismissPanel();
        editor.getLayerView().setEditMode(0);
        clearBlend();
    }

    public final void clearBlend() {
        blend = null;
    }

    @Override
    public void onBlendChanged(LayerBlendSettings blendSettings) {
        blend = blendSettings;
        editor.getEditHelper().update(blendSettings, editor.getTargetId());
    }

    @Override
    public LayerBlendSettings getSession() {
        EffectEditLayer layer = editor.getLayerView().getHandingLayer();
        // Returns the layer's own blend object, or a new default when no layer is handed over;
        // onDismiss copies the result.
        return layer != null ? layer.getInfo().blend : new LayerBlendSettings();
    }

    @Override
    public void onApply() {
        // When the gate for this id is on, the commit is deferred to enhanceTask after the id and
        // subtitle are set; otherwise the same commit steps run at once.
        if (EditStepTaskGate.featureGate.isEnabled(String.valueOf(22013))) {
            editor.setEnhanceId(String.valueOf(22013));
            editor.setSubtitle("func_enhance");
            editor.startTask(enhanceTask);
        } else {
            editor.getEditHelper().apply(editor.getEditingLayer(), editor.getTargetId(), blend);
            editor.invalidateView();
            editor.dismissPanel();
            editor.getLayerView().setEditMode(0);
            clearBlend();
        }
    }

    @Override
    public void onDismiss() {
        editor.getStickerStore().select(editor.getTargetId());
        editor.getEditHelper().attach(editor.getLayerView(), editor.getStickerStore());
        blend = getSession();
        // getSession can still return null when the layer's blend is null, so a default is used
        // instead.
        if (blend != null) {
            blend = blend.copy();
        } else {
            blend = new LayerBlendSettings();
        }
    }

    @Override
    public void run() {
        BlendEditStarter.start(this);
    }
}
