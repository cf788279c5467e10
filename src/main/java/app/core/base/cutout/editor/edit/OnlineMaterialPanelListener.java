package app.core.base.cutout.editor.edit;

/** The listener of the online material panel, over the editor. */
public class OnlineMaterialPanelListener {
    public final CutoutEffectEditScreen editor;

    public OnlineMaterialPanelListener(CutoutEffectEditScreen editor) {
        this.editor = editor;
    }
}
