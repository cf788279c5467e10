/*
 * A shader filter that feeds intensity and threshold uniforms to its linked program. It looks up
 * the uniform locations once after linking and uploads the field values on every draw, so changing
 * the public fields takes effect on the next frame.
 */
package app.effects.bloom;

import android.opengl.GLES20;

import app.cache2.Messages;
import engine.graphics.gl.filter.BaseFilter;

public class BloomChain extends BaseFilter {
    public float intensity;
    public int intensityLocation;
    public int samples;
    public int thresholdLocation;
    public float threshold;

    public BloomChain(int samples, float intensity, float threshold) {
        this.intensity = intensity;
        this.samples = samples;
        this.threshold = threshold;
    }

    @Override
    public void onLink() {
        super.onLink();
        // The locations are cached here so that onDraw, which runs once per frame, does no
        // lookups.
        intensityLocation = GLES20.glGetUniformLocation(program, "u_Intensity");
        thresholdLocation = GLES20.glGetUniformLocation(program, "u_Threshold");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        GLES20.glUniform1f(intensityLocation, intensity);
        GLES20.glUniform1f(thresholdLocation, threshold);
    }

    @Override
    public String shaderName() {
        // The shader is picked by the samples count given to the constructor.
        return Messages.getName(samples);
    }
}
