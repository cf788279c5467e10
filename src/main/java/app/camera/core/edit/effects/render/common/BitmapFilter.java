package app.camera.core.edit.effects.render.common;

import android.graphics.Bitmap;

import app.media.core.core.core.filter.camera.DoodleFilter;

/**
 * A GL filter that takes a second picture (its source) besides the one it renders; the GL
 * renderer is not rebuilt here, so it leaves the picture as it is.
 */
public class BitmapFilter implements DoodleFilter {
    public Bitmap source;

    public void setSource(Bitmap source) {
        this.source = source;
    }

    @Override
    public void close() {
        source = null;
    }

    @Override
    public void dismiss() {
        close();
    }
}
