package app.ads.camera.module.cutout.edit;

import app.ads.camera.module.cutout.contract.StateListener;

/** The editor's state listener. */
public class StickerEditorStateListener implements StateListener {
    public final StickerEditor editor;

    public StickerEditorStateListener(StickerEditor editor) {
        this.editor = editor;
    }
}
