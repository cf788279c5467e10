package app.core.base.cutout.editor.edit;

/** The listener of the online material panel, over the editor. */
public class ApiCallback {
    public final StickerEditor editor;

    public ApiCallback(StickerEditor editor) {
        this.editor = editor;
    }
}
