package app.core.base.cutout.editor.edit;

/** The listener of the template panel, over the editor. */
public class InteractionSession {
    public final StickerEditor editor;

    public InteractionSession(StickerEditor editor) {
        this.editor = editor;
    }
}
