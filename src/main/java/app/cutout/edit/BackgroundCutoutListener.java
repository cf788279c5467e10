package app.cutout.edit;

import app.ads.camera.module.cutout.host.EditListener;

/** The page's listener to its cutout editor. */
public class BackgroundCutoutListener implements EditListener {
    public final CutoutEditPage page;

    public BackgroundCutoutListener(CutoutEditPage page) {
        this.page = page;
    }
}
