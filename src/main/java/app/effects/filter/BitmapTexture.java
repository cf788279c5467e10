/*
 * A two-input filter that draws the incoming frame together with a bitmap loaded from assets. The
 * bitmap is shared per uri through ImageCache. It is uploaded as a GL texture lazily on the first
 * draw and deleted on release.
 */
package app.effects.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.cache2.ImageCache;
import photo.editor.common.resource.AssetBitmapLoader;
import app.cache2.Messages;
import engine.graphics.gl.filter.AdStyle;
import engine.graphics.gl.texture.Texture;
import engine.graphics.gl.util.GlUtil;

public class BitmapTexture extends AdStyle {
    public int textureId;
    public Bitmap bitmap;

    public BitmapTexture(Context context, String uri) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false keeps the asset at its stored pixel size. RGB_565 uses two bytes per
        // pixel and drops alpha.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        bitmap = ImageCache.getInstance().get(uri);
        if (bitmap == null) {
            // On a cache miss, the bitmap is loaded and stored, so other instances with the same
            // uri reuse it.
            bitmap = AssetBitmapLoader.load(context, uri, options);
            ImageCache.getInstance().put(uri, bitmap);
        }
    }

    @Override
    public void draw(int id, Texture texture, boolean reset) {
        // input 0 is the incoming frame, input 1 is this bitmap
        if (textures.size() < 2 || !texture.equals(textures.get(0))) {
            // The slots are rebuilt when they are not yet filled or when a different frame texture
            // arrives. Otherwise the existing bindings are kept.
            clear();
            set(texture, 0);
            set(this, 1);
        }

        // A zero id means the bitmap is not yet uploaded. The upload happens here, at draw time,
        // where a GL context is current.
        if (textureId == 0)
            textureId = GlUtil.loadTexture(bitmap);

        super.draw(textureId, this, reset);
        super.draw(id, texture, reset);

    }

    @Override
    public void release() {
        super.release();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            // Resetting the id to zero makes the next draw upload the bitmap again.
            textureId = 0;
        }
    }

    @Override
    public String shaderName() {
        return Messages.getName();
    }
}
