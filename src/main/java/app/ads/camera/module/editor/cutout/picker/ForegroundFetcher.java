package app.ads.camera.module.editor.cutout.picker;

import app.ads.camera.module.editor.listener.LayerListener;

/** The picker of the cutout editor; its picks go to the same listener as the panel buttons. */
public class ForegroundFetcher {
    public LayerListener listener;

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }
}
