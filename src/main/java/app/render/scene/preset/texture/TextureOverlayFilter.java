package app.render.scene.preset.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import graphics.gpu.core.filter.AdStyle;
import graphics.gpu.core.input.TextureInput;
import graphics.gpu.core.util.TextureUtil;
import app.cache2.ImageCache;
import app.bitmap.BitmapLoader;
import app.render.resource.cache.ShaderSource;

/**
 * 材质加载器
 */
public class TextureOverlayFilter extends AdStyle {
    public Bitmap bitmap;
    public float level;
    public int textureId;

    /**
     * @param context 资源
     * @param name    材质名
     * @param level   级别
     */
    public TextureOverlayFilter(Context context, String name, int level) {
        // Two inputs: slot 0 is the incoming texture, slot 1 is this texture's bitmap.
        super(2);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The bitmap is decoded once per name and shared through the cache, so later instances
        // with the same name reuse it.
        if ((bitmap = ImageCache.getInstance().get(name)) == null) {
            bitmap = BitmapLoader.load(context, name, options);
            ImageCache.getInstance().put(name, bitmap);
        }
        this.level = level;
    }

    @Override
    public void render(int texture, TextureInput texture_2D, boolean rotate) {
        // 第0路为传入的纹理, 第1路为本材质
        if (colorFilter.size() < 2 || !texture_2D.equals(colorFilter.get(0))) {
            clear();
            add(texture_2D, 0);
            add(this, 1);
        }
        // The GL texture is created lazily on the first render, because that call needs a current
        // GL context; 0 marks "not uploaded yet".
        if (textureId == 0) {
            textureId = TextureUtil.load(bitmap);
        }
        super.render(textureId, this, rotate);
        super.render(texture, texture_2D, rotate);
    }

    @Override
    public void release() {
        super.release();
        // Deleting the texture and resetting to 0 lets a later render upload it again and makes a
        // second release a no-op.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = 0;
        }
    }

    @Override
    public String describe() {
        return ShaderSource.format(level);
    }
}
