/*
 * Combines two inputs with a fragment shader controlled by the sigma uniform. BloomFilter calls
 * setSigma before rendering. onSetUniforms then pushes the current value on each frame, using the
 * location read in onInit.
 */
package app.gpu.filter.effect;

import android.opengl.GLES20;

import app.cache2.Messages;
import engine.gl.core.filter.AdStyle;

public class SigmaPass
    extends AdStyle
{
    public float sigma;
    public int sigmaLoc;

    public SigmaPass() {
        super(2);
    }

    @Override
    public void render() {
        // Both timestamps are discarded, so the rendering matches super.render.
        System.currentTimeMillis();
        super.render();
        System.currentTimeMillis();
    }

    @Override
    public void onInit() {
        super.onInit();
        sigmaLoc = GLES20.glGetUniformLocation(programId, "u_Sigma");
    }

    @Override
    public void onSetUniforms() {
        super.onSetUniforms();
        GLES20.glUniform1f(sigmaLoc, sigma);
    }

    public void setSigma(float sigma) {
        this.sigma = sigma;
    }

    @Override
    public String getFragmentShader() {
        return Messages.getSigmaShader();
    }
}
