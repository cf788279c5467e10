package app.gl.render.buffer;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

import sdk.internal.data.net.api.render.GlesHelper;

/**
 * Draws a texture onto the bound framebuffer with the program its TextureProgramSpec names. The program
 * is built on the first tap, on the GL thread.
 */
public final class TextureProgramDrawer implements app.gl.render.filter.buffer.Handle {

    public TextureProgramSpec config;
    public FloatBuffer vertexBuffer;
    public int program;

    public final void init(TextureProgramSpec config) {
        this.config = config;
        this.vertexBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(config.vertices);
        this.program = 0;
    }

    /** Draws texture textureId; does nothing before init or when the program fails to build. */
    public final void tap(int textureId) {
        if (config == null) {
            return;
        }
        if (program == 0) {
            program = GlesHelper.createProgram(config.vertexShader, config.fragmentShader);
            if (program == 0) {
                return;
            }
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 16, vertexBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
