package app.gpu.lib.image.core.render;

import android.graphics.Bitmap;

import app.filter.base.image.effect.engine.FilterCanvas;

/** The filter canvas under the name a crop step uses: the attached renderer's frame, at its size. */
public class CropFilterCanvas extends FilterCanvas {
    public CropFilterCanvas(int width, int height) {
        super(width, height);
    }

    public Bitmap getBitmap() {
        return render();
    }

    /** The doodle view's name for attach. */
    public void setTask(CropFilterRenderer task) {
        attach(task);
    }

    public void recycle() {
        release();
    }
}
