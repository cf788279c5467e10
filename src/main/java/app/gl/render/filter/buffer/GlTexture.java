package app.gl.render.filter.buffer;

import android.graphics.Bitmap;

import app.gl.render.geometry.GlTextures;
import app.graphics.transform.geometry.Orientation;

/**
 * A GL texture id with the size and orientation of its content.
 */
public final class GlTexture {
    public final int id;
    public final TextureInfo info;

    public GlTexture(int id, TextureInfo info) {
        this.id = id;
        this.info = info;
    }

    /** A new texture holding the bitmap; bit 2 of mask gives the orientation its default, UP. */
    public GlTexture(Bitmap bitmap, Orientation orientation, int mask, Object marker) {
        this(GlTextures.GlTexture.textureTarget.createTexture(),
                new TextureInfo(bitmap.getWidth(), bitmap.getHeight(), (mask & 2) != 0 ? Orientation.UP : orientation));
        GlTextures.GlTexture.textureTarget.upload(id, bitmap, false);
    }

    public void release() {
        GlTextures.GlTexture.textureTarget.delete(id);
    }

    public int getId() {
        return id;
    }
}
