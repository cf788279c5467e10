package app.media.core.camera.crop.filter.effect;

import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

/** The filter that crops a captured picture to the request's ratio. */
public class CropFilter implements AlertDialogCreator {
    public float ratio;

    public void setSource(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void dismiss() {
    }
}
