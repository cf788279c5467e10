/*
 * Applies saturation, contrast and brightness in a two-input GL filter whose second input is a
 * bitmap, taken by name from a shared image cache or else decoded from assets. The constructor
 * fetches the bitmap. draw wires the sources, uploads the bitmap to a texture once and hands both
 * inputs to the parent. onInit looks up the three uniforms and onSetUniforms writes the current
 * values to them. setParam maps a caller's value onto each uniform's range, and release frees the
 * texture so the next draw uploads it again.
 */
package app.bitmap.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import app.bitmap.FilterKeys;
import photo.editor.common.resource.AssetBitmapLoader;
import app.cache2.ImageCache;
import app.cache2.Messages;
import app.gl.surface.texture.Texture;
import app.gl.surface.effect.TextureUtils;
import app.gl.surface.filter.TwoInputFilter;

public class BitmapColorFilter extends TwoInputFilter {

    public float contrast; // 默认1.0
    public float saturation; // 默认1.0
    public float brightness; // 默认0.0

    public Bitmap bitmap;

    public int satLocation;
    public int contrastLocation;
    public int brightnessLocation;

    public int textureId;

    public BitmapColorFilter(Context context, String lutBitmapName) {
        super(2);
        contrast = 1.0f;
        saturation = 1.0f;
        brightness = 0.0f;
        // The cache is checked first; on a miss the bitmap is decoded from assets without density
        // scaling as ARGB_8888 and stored under the same name.
        bitmap = ImageCache.getInstance().get(lutBitmapName);
        if(bitmap == null){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = AssetBitmapLoader.load(context, lutBitmapName, options);
            ImageCache.getInstance().put(lutBitmapName, bitmap);
        }
    }

    @Override
    public void draw(int val, Texture surface, boolean fbo) {
         // Sources are rebuilt only when fewer than two are set or slot 0 holds a different
         // surface, so repeated draws of one surface keep the wiring; slot 0 is the incoming image
         // and slot 1 is this filter.
         if(sources.size() < 2 || !surface.equals(sources.get(0))){
             clearSources();
             addSource(surface, 0);
             addSource(this, 1);
         }
         // Zero means no texture yet, either before the first draw or after release, so the bitmap
         // is uploaded lazily here.
         if(textureId == 0) {
             textureId = TextureUtils.createTexture(bitmap);
         }
         // The bitmap texture goes to the parent first with this filter as its surface, then the
         // incoming texture with its own surface.
         super.draw(textureId, this, fbo);
         super.draw(val, surface, fbo);
    }

    @Override
    public void onInit() {
        super.onInit();
        // These are read after the parent's onInit because they query its program; a uniform name
        // the shader lacks gives -1, and GL ignores writes to location -1.
        satLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
    }

    @Override
    public void onSetUniforms() {
        super.onSetUniforms();
        GLES20.glUniform1f(satLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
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

    /**
     * @param saturation 默认1.0
     */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public String getShaderName() {
        return Messages.getColorFilterShader();
    }

    /**
     *
     * @param contrast 默认1.0
     */
    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    /**
     *
     * @param brightness 默认0.0
     */
    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }


    /**
     * Each key is tested on its own, so an unknown key changes nothing and a null key throws.
     * Value 5 gives brightness 0.0, value 10 gives saturation 1.0 and contrast 2.0, and value 0
     * gives contrast 0.5.
     */
    public void setParam(String key, float value){
        if(key.equals(FilterKeys.BRIGHTNESS)){
            setBrightness(0.06f * value - 0.3f);
        }

        if(key.equals(FilterKeys.SATURATION)){
            setSaturation(0.1f * value);
        }

        if(key.equals(FilterKeys.CONTRAST)){
            setContrast(0.15f * value + 0.5f);
        }
    }
}
