package app.core.base.cutout.editor.edit;

/** The listener of the effect list panel, over the editor. */
public class EffectEditSession {
    public final CutoutEffectEditScreen editor;

    public EffectEditSession(CutoutEffectEditScreen editor) {
        this.editor = editor;
    }
}
