/*
 * Blurs its input texture with a sigma uniform. Each draw resizes the output to the incoming frame
 * and then binds the texture. The sigma value is fixed at construction and pushed on every
 * onSetUniforms call.
 */
package app.gpu.filter.effect;

import android.opengl.GLES20;

import app.cache2.Messages;
import engine.gl.core.frame.FrameSource;

public class GaussianBlurFilter
    extends TexturedFilter
{
    public float sigma;
    public int sigmaLoc;

    public GaussianBlurFilter(float sigma) {
        this.sigma = sigma;
    }

    @Override
    public void draw(int texture, FrameSource pass, boolean force) {
        // A forced draw invalidates before drawing, so cached output is not reused.
        if (force) {
            invalidate();
        }
        inputTextureId = texture;

        // Output takes the size of the incoming frame
        setWidth(pass.getWidth());
        setHeight(pass.getHeight());
        bindTexture();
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

    @Override
    public String getFragmentShader() {
        return Messages.getBlurShader();
    }
}
