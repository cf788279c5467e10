package app.ads.camera.module.cutout.edit.editor;

import app.ads.camera.module.cutout.host.EditListener;

/** The sticker editor panel of the cutout page: its mode, whether it takes input, its listener. */
public class StickerEditorPanelState {
    public int mode;
    public boolean enabled;
    public EditListener listener;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(EditListener listener) {
        this.listener = listener;
    }
}
