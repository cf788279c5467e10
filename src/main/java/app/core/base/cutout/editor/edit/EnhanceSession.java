package app.core.base.cutout.editor.edit;

/** The listener of the enhance panel, over the editor. */
public class EnhanceSession {
    public final CutoutEffectEditScreen editor;

    public EnhanceSession(CutoutEffectEditScreen editor) {
        this.editor = editor;
    }
}
