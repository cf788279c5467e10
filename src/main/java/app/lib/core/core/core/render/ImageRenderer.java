package app.lib.core.core.core.render;

import android.graphics.Bitmap;

import app.image.common.common.common.gl.BitmapRenderer;
import app.lib.core.core.core.model.BackgroundBlurFilter;

/** Draws a picture through a blur filter, placed as its scale type says (the built {@link BitmapRenderer}). */
public class ImageRenderer {
    public enum ScaleType {
        CENTER_CROP,
        CENTER_INSIDE,
        FIT_XY
    }

    public final BitmapRenderer renderer;

    public ImageRenderer(BackgroundBlurFilter filter) {
        this.renderer = new BitmapRenderer(filter);
    }

    public void setScaleType(ScaleType scaleType) {
        renderer.setScaleType(BitmapRenderer.ScaleType.valueOf(scaleType.name()));
    }

    public void setImage(Bitmap bitmap, boolean recycle) {
        renderer.setBitmap(bitmap, recycle);
    }

    public void clear() {
        renderer.destroy();
    }
}
