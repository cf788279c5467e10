package app.core.base.cutout.editor.edit;

import app.core.base.cutout.editor.panel.BackgroundPanelListener;

/** The background panels' listener (panels 22005 and 22006 share it), over the editor. */
public class BackgroundCutoutListener implements BackgroundPanelListener {
    public final CutoutEffectEditScreen editor;

    public BackgroundCutoutListener(CutoutEffectEditScreen editor) {
        this.editor = editor;
    }
}
