package app.cutout.edit;

import app.ads.camera.module.cutout.edit.ImageSaver;

/** Hands the saved capture of a cutout back to the page. */
public class CutoutSaveCallback implements ImageSaver.Callback {
    public final CutoutEditPage page;

    public CutoutSaveCallback(CutoutEditPage page) {
        this.page = page;
    }

    @Override
    public void onSaved(String path) {
        if (path != null) {
            page.onImageSaved(path);
        }
    }
}
