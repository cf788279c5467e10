package app.core.base.cutout.editor.edit;

/** The listener of the enhance panel, over the editor. */
public class EnhanceSession {
    public final StickerEditor editor;

    public EnhanceSession(StickerEditor editor) {
        this.editor = editor;
    }
}
