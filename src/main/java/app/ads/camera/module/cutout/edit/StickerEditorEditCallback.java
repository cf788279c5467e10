package app.ads.camera.module.cutout.edit;

import app.ads.camera.module.cutout.contract.EditCallback;

/** The editor's edit callback. */
public class StickerEditorEditCallback implements EditCallback {
    public final StickerEditor editor;

    public StickerEditorEditCallback(StickerEditor editor) {
        this.editor = editor;
    }
}
