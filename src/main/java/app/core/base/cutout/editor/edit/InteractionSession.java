package app.core.base.cutout.editor.edit;

/** The listener of the template panel, over the editor. */
public class InteractionSession {
    public final CutoutEffectEditScreen editor;

    public InteractionSession(CutoutEffectEditScreen editor) {
        this.editor = editor;
    }
}
