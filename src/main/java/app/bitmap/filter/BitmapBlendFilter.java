package app.bitmap.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import photo.editor.common.resource.AssetBitmapLoader;
import app.cache2.ImageCache;
import app.cache2.Messages;
import app.gl.surface.texture.Texture;
import app.gl.surface.effect.TextureUtils;
import app.gl.surface.filter.TwoInputFilter;

/**
 * Two-input filter that blends the surface with a bitmap loaded from a path and cached by that
 * path.
 */
public class BitmapBlendFilter extends TwoInputFilter {

    public int textureId;
    public Bitmap bitmap;

    public BitmapBlendFilter(Context context, String path) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // Decoded without alpha and without density scaling; the cached bitmap is shared by path.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = ImageCache.getInstance().get(path);
        if(bitmap == null){
            bitmap = AssetBitmapLoader.load(context, path, options);
            ImageCache.getInstance().put(path, bitmap);
        }
    }

    @Override
    public void draw(int val, Texture surface, boolean fbo) {
         // Slot 0 is the incoming surface and slot 1 is this bitmap; sources are only reset when
         // the surface changes.
         if(sources.size() < 2 || !surface.equals(sources.get(0))){
             clearSources();
             addSource(surface, 0);
             addSource(this, 1);
         }
         // The texture is made lazily, on the GL thread, during the first draw.
         if(textureId == 0) {
             textureId = TextureUtils.createTexture(bitmap);
         }
         super.draw(textureId, this, fbo);
         super.draw(val, surface, fbo);
    }

    @Override
    public void release() {
        super.release();
        // Zero means no texture, so a repeated release is a no-op.
        if(textureId  != 0){
            int[] texture = new int[]{textureId};
            GLES20.glDeleteTextures(1, texture, 0);
            textureId = 0;
        }
    }

    @Override
    public String getShaderName() {
        return Messages.getLayerShader();
    }
}
