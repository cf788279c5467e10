/*
 * Holds saturation, contrast and brightness for a single-input GL color shader and writes them to
 * its uniforms on each uniform pass, with setParam turning a caller's scalar into each value's
 * range.
 */
package app.bitmap.filter;

import android.opengl.GLES20;
import app.bitmap.FilterKeys;
import app.cache2.Messages;
import app.gl.surface.filter.GlFilter;

public class ColorControlFilter extends GlFilter {

    public float contrast; // 默认1.0
    public float saturation; // 默认1.0
    public float brightness; // 默认0.0

    public int satLocation;
    public int contrastLocation;
    public int brightnessLocation;

    public ColorControlFilter() {
        super();
        contrast = 1.0f;
        saturation = 1.0f;
        brightness = 0.0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniform handles come from the program set up by the parent's onInit, so they are read
        // after it.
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
    }

    @Override
    public String getShaderName() {
        return Messages.getColorControlShader();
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
     * Brightness is 0.06·value−0.3, so 5 gives 0.0. Saturation is 0.1·value, so 10 gives 1.0.
     * Contrast is 0.15·value+0.5, so 0 gives 0.5 and 10 gives 2.0.
     */
    public void setParam(String key, float value){
        if(key.equals(FilterKeys.BRIGHTNESS)){
            setBrightness(0.06f * value - 0.3f);
        }

        if(key.equals(FilterKeys.SATURATION)){
            // Saturation is assigned directly because this class has no saturation setter.
            this.saturation = 0.1f * value;
        }

        if(key.equals(FilterKeys.CONTRAST)){
            setContrast(0.15f * value + 0.5f);
        }
    }

    /** setParam under the name the legend graphs call it by. */
    public void setValue(String key, float value) {
        // Forwarding unchanged keeps both names on one mapping.
        setParam(key, value);
    }
}
