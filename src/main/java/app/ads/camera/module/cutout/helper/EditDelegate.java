package app.ads.camera.module.cutout.helper;

import app.ads.camera.module.cutout.edit.StickerEditor;

/** Takes the canvas's edits to the page. */
public class EditDelegate {
    public final StickerEditor editor;
    public final EditorSession session;
    public final CanvasController canvas;

    public EditDelegate(StickerEditor editor, EditorSession session, CanvasController canvas) {
        this.editor = editor;
        this.session = session;
        this.canvas = canvas;
    }
}
