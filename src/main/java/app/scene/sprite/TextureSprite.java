/*
 * Loads a bitmap by resource key, sharing it through ImageCache, and on each draw feeds the
 * incoming source and its own bitmap texture as the two inputs of a multi-input filter. The
 * texture is uploaded on the first draw and deleted on release, so a released sprite can draw
 * again.
 */
package app.scene.sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.bitmap.BitmapLoader;
import app.cache2.ImageCache;
import app.studio.common.util.SpriteNames;
import engine.gl.render.filter.MultiInputFilter;
import engine.gl.render.source.Sprite;
import engine.gl.render.texture.TextureUtils;

public class TextureSprite extends MultiInputFilter {

    public Bitmap bitmap;
    public int textureId;

    public TextureSprite(Context context, String res) {
        super(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = ImageCache.getInstance().get(res);

        if (bitmap == null) {
            bitmap = BitmapLoader.load(context, res, options);
            ImageCache.getInstance().put(res, bitmap);
        }
    }

    @Override
    public void draw(int texture, Sprite mvp, boolean flipY) {

        // Input 0 is the incoming source, input 1 is this sprite's own bitmap texture.
        if (children.size() < 2 || !mvp.equals(children.get(0))) {
            clear();
            add(mvp, 0);
            add(this, 1);
        }

        if (textureId == 0) {
            textureId = TextureUtils.loadTexture(bitmap);
        }

        super.draw(textureId, this, flipY);

        super.draw(texture, mvp, flipY);
    }

    @Override
    public void release() {
        super.release();
        // Only a nonzero id is deleted, and resetting it to 0 lets the next draw upload the
        // texture again.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{ textureId }, 0);
            textureId = 0;
        }
    }

    @Override
    public String getName() {
        return SpriteNames.textureSpriteName();
    }
}
