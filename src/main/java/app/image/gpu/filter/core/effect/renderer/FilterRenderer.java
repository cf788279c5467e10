package app.image.gpu.filter.core.effect.renderer;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import app.gl.render.buffer.GlRenderHelper;
import app.gl.render.filter.buffer.FrameBuffer;

/**
 * Draws the camera's external texture with the camera's transform, onto the screen or into a
 * frame buffer whose texture it hands on. Needs a current GL context.
 */
public class FilterRenderer {
    public static final String VERTEX_SHADER = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 textureTransform;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = position;\n"
            + "  textureCoordinate = (textureTransform * inputTextureCoordinate).xy;\n"
            + "}\n";
    public static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES inputImageTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    public final Context context;
    public int program;
    public int width;
    public int height;
    public float[] transform = new float[16];
    public FrameBuffer output;
    /** The quad last drawn on; the whole target until a draw gives one. */
    public FloatBuffer vertexBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    public FloatBuffer textureBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});

    public FilterRenderer(Context context) {
        this.context = context;
        android.opengl.Matrix.setIdentityM(transform, 0);
    }

    public void init() {
        program = sdk.internal.data.net.api.render.GlesHelper.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setTransform(float[] transform) {
        this.transform = transform;
    }

    public void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        this.vertexBuffer = vertexBuffer;
        this.textureBuffer = textureBuffer;
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(coordinate);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "textureTransform"), 1, false, transform, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    /** Draws the camera texture into the frame buffer and gives the buffer's texture. */
    public int getOutputTexture(int textureId) {
        if (output == null) {
            output = new FrameBuffer(width, height);
        }
        output.draw(true, () -> {
            draw(textureId, vertexBuffer, textureBuffer);
            return kotlin.Unit.INSTANCE;
        });
        return output.getTextureId();
    }

    public void resize(int width, int height) {
        setSize(width, height);
        if (output != null) {
            output.update(width, height);
        }
    }

    /** Drops the frame buffer; the program stays. */
    public void release() {
        if (output != null) {
            output.release();
            output = null;
        }
    }
}
