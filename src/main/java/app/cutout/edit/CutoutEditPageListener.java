package app.cutout.edit;

import app.ads.camera.module.cutout.host.EditListener;

/** The page's listener to its cutout editor. */
public class CutoutEditPageListener implements EditListener {
    public final CutoutEditPage page;

    public CutoutEditPageListener(CutoutEditPage page) {
        this.page = page;
    }
}
