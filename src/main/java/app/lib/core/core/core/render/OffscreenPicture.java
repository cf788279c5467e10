package app.lib.core.core.core.render;

import android.graphics.Bitmap;

import app.image.common.common.common.gl.OffscreenBuffer;

/** A picture of a fixed size that an {@link ImageRenderer} draws into (the built {@link OffscreenBuffer}). */
public class OffscreenPicture {
    public final OffscreenBuffer buffer;

    public OffscreenPicture(int width, int height) {
        this.buffer = new OffscreenBuffer(width, height);
    }

    public void apply(ImageRenderer renderer) {
        buffer.setInput(renderer.renderer);
    }

    public Bitmap getBitmap() {
        return buffer.getResult();
    }

    public void recycle() {
        buffer.release();
    }
}
