package app.bitmap.filter;

import android.opengl.GLES20;
import app.cache2.Messages;
import app.gl.surface.filter.GlFilter;

/**
 * Single-input filter that only applies saturation, contrast and brightness uniforms with the
 * cutout shader.
 */
public class CutoutShaderFilter extends GlFilter {

    public float contrast; // 默认1.0
    public float saturation; // 默认1.0
    public float brightness; // 默认0.0

    public int satLocation;
    public int contrastLocation;
    public int brightnessLocation;

    public CutoutShaderFilter() {
        super();
        contrast = 1.0f;
        saturation = 1.0f;
        brightness = 0.0f;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Looked up after the parent builds the program; a missing uniform gives -1, which
        // glUniform1f ignores.
        satLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
    }

    @Override
    public void onSetUniforms() {
        super.onSetUniforms();
        // Current field values are pushed on every uniform pass, so setters take effect on the
        // next draw.
        GLES20.glUniform1f(satLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * @param saturation 默认1.0
     */
    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public String getShaderName() {
        return Messages.getCutoutShader();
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

}
