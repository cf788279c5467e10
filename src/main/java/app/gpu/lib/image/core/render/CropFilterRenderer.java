package app.gpu.lib.image.core.render;

import app.filter.base.image.effect.engine.FilterRenderer;
import app.gpu.lib.image.core.filter.base.AlertDialogCreator;

/** The filter renderer under the name a crop step uses; release lets go of the picture drawn. */
public class CropFilterRenderer extends FilterRenderer {
    public CropFilterRenderer(AlertDialogCreator filter) {
        super(filter);
    }

    public void release() {
        recycle();
    }

    /** The doodle view's names: the picture to draw, and letting go of it. */
    public void setSource(android.graphics.Bitmap bitmap, boolean recycle) {
        draw(bitmap, recycle);
    }

    public void finish() {
        recycle();
    }
}
