package app.gl.render.filter.buffer;

import android.opengl.GLES20;

import app.gl.geometry.ShaderUtils;

/**
 * The GL program of a shader filter, built from its two sources; a handle of 0 means the build
 * failed.
 */
public final class ShaderFilterProgram {
    public final int handle;

    public ShaderFilterProgram(String vertexShader, String fragmentShader) {
        handle = ShaderUtils.INSTANCE.createProgram(vertexShader, fragmentShader);
    }

    public boolean hasError() {
        return handle <= 0;
    }

    public boolean isValid() {
        return handle > 0 && GLES20.glIsProgram(handle);
    }

    public void use() {
        GLES20.glUseProgram(handle);
    }

    public int getAttribLocation(String name) {
        return GLES20.glGetAttribLocation(handle, name);
    }

    public int getUniformLocation(String name) {
        return GLES20.glGetUniformLocation(handle, name);
    }
}
