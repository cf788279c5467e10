package app.gl.render.filter.buffer;

import android.graphics.Bitmap;

import app.graphics.transform.geometry.Orientation;

/** A bitmap to draw: its size (the context transforms are built from) and its texture, made on first use. */
public final class LazyBitmapTexture {
    public final Bitmap bitmap;
    public GlTexture frame;

    public LazyBitmapTexture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Default-argument bridge: the second argument (the texture's orientation) is left out.
    public LazyBitmapTexture(Bitmap bitmap, Orientation orientation, int mask, Object marker) {
        this(bitmap);
    }

    public final TextureInfo getContext() {
        return new TextureInfo(bitmap.getWidth(), bitmap.getHeight(), Orientation.UP);
    }

    /** The bitmap's texture; a GL context must be current. */
    public final GlTexture getFrame() {
        if (frame == null) {
            frame = new GlTexture(bitmap, Orientation.UP, 2, null);
        }
        return frame;
    }
}
