package app.core.base.cutout.editor.edit;

/** The listener of the effect list panel, over the editor. */
public class EffectEditSession {
    public final StickerEditor editor;

    public EffectEditSession(StickerEditor editor) {
        this.editor = editor;
    }
}
