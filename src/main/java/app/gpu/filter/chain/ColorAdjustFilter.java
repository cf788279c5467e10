/*
 * Draws an image with adjustable saturation, contrast and brightness, pairing the incoming frame
 * with a bitmap that is looked up in a shared cache and uploaded as a texture on first draw.
 * Uniform locations are read in onInit, values are pushed in onSetUniforms, and setParam changes
 * the three floats between frames. onDestroy frees the uploaded texture, and the next draw uploads
 * it again.
 */
package app.gpu.filter.chain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import app.bitmap.FilterKeys;
import app.bitmap.BitmapLoader;
import app.cache2.ImageCache;
import app.cache2.Messages;
import engine.gl.core.filter.AdStyle;
import engine.gl.core.frame.FrameSource;
import engine.gl.core.texture.TextureLoader;

public class ColorAdjustFilter
    extends AdStyle
{
    public float contrast;
    public float brightness;
    public float saturation;
    public int textureId;
    public int saturationLoc;
    public int contrastLoc;
    public int brightnessLoc;
    public Bitmap bitmap;
    public float textureScale;

    /**
     * Starts at contrast 1, brightness 0 and saturation 1. The bitmap is taken from ImageCache by
     * name. On a miss it is loaded with options asking for an unscaled RGB_565 decode, then stored
     * in the cache so later instances with the same name reuse it.
     */
    public ColorAdjustFilter(Context context, String bitmapName) {
        super(2);

        contrast = 1.0f;
        brightness = 0;
        saturation = 1.0f;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        bitmap = ImageCache.getInstance().get(bitmapName);
        if (bitmap == null) {
            bitmap = BitmapLoader.loadBitmap(context, bitmapName, options);
            ImageCache.getInstance().put(bitmapName, bitmap);
        }
    }

    @Override
    public void draw(int texture, FrameSource pass, boolean force) {
        // Inputs: the incoming frame first, then this filter with its bitmap texture
        if (inputs.size() < 2 || !pass.equals(inputs.get(0))) {
            clearInputs();
            setInput(pass, 0);
            setInput(this, 1);
        }
        // A textureId of 0 means nothing has been uploaded, either because this is the first draw
        // or because onDestroy ran. The upload therefore happens here, during drawing, and not in
        // the constructor.
        if (textureId == 0) {
            textureId = TextureLoader.loadTexture(bitmap);
        }
        // The bitmap texture is drawn first with this filter as its source, then the incoming
        // texture with its own frame.
        super.draw(textureId, this, force);
        super.draw(texture, pass, force);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Reads programId after super.onInit has run.
        saturationLoc = GLES20.glGetUniformLocation(programId, "u_Saturation");
        contrastLoc = GLES20.glGetUniformLocation(programId, "u_Contrast");
        brightnessLoc = GLES20.glGetUniformLocation(programId, "u_Brightness");
    }
    @Override
    public void onSetUniforms() {
        super.onSetUniforms();
        GLES20.glUniform1f(saturationLoc, saturation);
        GLES20.glUniform1f(contrastLoc, contrast);
        GLES20.glUniform1f(brightnessLoc, brightness);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the id to 0 so a later draw uploads the bitmap again instead of using a deleted
        // name.
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
            textureId = 0;
        }
    }

    /**
     * Maps a control value linearly to each uniform. A value of 5 gives brightness -0.3+0.3=0,
     * saturation 1.0 and contrast 1.0, which are the constructor's starting values. Keys that
     * match none of the three are ignored, and a null param throws.
     */
    public void setParam(String param, float value) {
        if (param.equals(FilterKeys.BRIGHTNESS)) {
            brightness = -0.3f + 0.06f * value;
        }
        if (param.equals(FilterKeys.SATURATION)) {
            saturation = 0.2f * value;
        }
        if (param.equals(FilterKeys.CONTRAST)) {
            contrast = 0.5f + 0.1f * value;
        }
    }

    @Override
    public String getFragmentShader() {
        return Messages.getShader(textureScale);
    }
}
