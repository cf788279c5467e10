package app.bitmap.filter;

import android.opengl.GLES20;

import app.cache2.Messages;
import engine.graphics.gl.filter.BaseFilter;

/**
 * The colour control (saturation, contrast, brightness) as a stage of the engine's filter graph;
 * the same uniforms as ColorControlFilter.
 */
public class ColorAdjustFilter extends BaseFilter {
    public float contrast = 1.0f;
    public float saturation = 1.0f;
    public float brightness = 0.0f;
    /** How strongly the adjustment is applied; 0 leaves the picture as it is. */
    public float amount = 0.0f;
    public int amountLocation;
    public int satLocation;
    public int contrastLocation;
    public int brightnessLocation;

    @Override
    public void onLink() {
        super.onLink();
        satLocation = GLES20.glGetUniformLocation(program, "u_Saturation");
        contrastLocation = GLES20.glGetUniformLocation(program, "u_Contrast");
        brightnessLocation = GLES20.glGetUniformLocation(program, "u_Brightness");
        amountLocation = GLES20.glGetUniformLocation(program, "u_Amount");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        GLES20.glUniform1f(satLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
        GLES20.glUniform1f(amountLocation, amount);
    }

    @Override
    public String shaderName() {
        return Messages.getColorControlShader();
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
