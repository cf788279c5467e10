/*
 * Allocates render-target storage for filters in this package at the current width and height.
 */
package app.gpu.filter.effect;

import android.opengl.GLES20;
import android.opengl.GLES30;

import app.cache2.Config;
import engine.gl.core.filter.DownloadTask;

public class TexturedFilter
    extends DownloadTask
{
    @Override
    public void onSetupTexture() {
        // Half-float target in high precision mode, 8-bit RGBA otherwise
        if (Config.HIGH_PRECISION) {
            // GL_RGBA16F with GL_HALF_FLOAT requires OpenGL ES 3.0. Passing null data allocates
            // the storage without uploading pixels, in both branches.
            GLES30.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_RGBA16F, getWidth(), getHeight(), 0,
                    GLES20.GL_RGBA, GLES30.GL_HALF_FLOAT, null);
        } else {
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, getWidth(), getHeight(), 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        }
    }
}
