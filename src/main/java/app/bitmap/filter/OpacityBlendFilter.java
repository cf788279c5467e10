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
 * Two-input filter that blends the surface with a cached bitmap; opacity is passed into the shader
 * source.
 */
public class OpacityBlendFilter extends TwoInputFilter {

    public int textureId;
    public Bitmap bitmap;
    public float opacity;

    public OpacityBlendFilter(Context context, String lutBitmapName, int opacity) {
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // RGB_565 drops alpha, and the cached bitmap is shared with any other filter that loads
        // the same name.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = ImageCache.getInstance().get(lutBitmapName);
        if(bitmap == null){
            bitmap = AssetBitmapLoader.load(context, lutBitmapName, options);
            ImageCache.getInstance().put(lutBitmapName, bitmap);
        }
        this.opacity = opacity;
    }

    @Override
    public void draw(int val, Texture surface, boolean fbo) {
         // Rebuild sources only when the input surface changes: slot 0 is the surface, slot 1 is
         // this bitmap.
         if(sources.size() < 2 || !surface.equals(sources.get(0))){
             clearSources();
             addSource(surface, 0);
             addSource(this, 1);
         }
         // The texture is created on first draw, inside the GL context.
         if(textureId == 0) {
             textureId = TextureUtils.createTexture(bitmap);
         }
         super.draw(textureId, this, fbo);
         super.draw(val, surface, fbo);
    }

    @Override
    public void release() {
        super.release();
        if(textureId  != 0){
            int[] texture = new int[]{textureId};
            GLES20.glDeleteTextures(1, texture, 0);
            textureId = 0;
        }
    }

    @Override
    public String getShaderName() {
        // Opacity goes into the shader source rather than a uniform, so it is fixed once the
        // program is built.
        return Messages.getAdShader(opacity);
    }
}
