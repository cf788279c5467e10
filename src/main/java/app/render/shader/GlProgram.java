package app.render.shader;

import android.content.res.Resources;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.gl.geometry.ShaderUtils;

/**
 * A GL program over a vertex and a fragment shader read from the assets. {@link #activate} draws
 * the full quad with a texture to the current target; {@link #activateIndex} draws it into this
 * program's own frame buffer and hands on that frame buffer's texture, so programs chain.
 */
public class GlProgram {
    public static final float[] TEXTURE_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public final Resources res;
    public final String vertexPath;
    public final String fragmentPath;
    public int program;
    public int width;
    public int height;
    public int frameBuffer;
    public int frameTexture;
    public float[] vertices = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    public GlProgram(Resources res, String vertexPath, String fragmentPath) {
        this.res = res;
        this.vertexPath = vertexPath;
        this.fragmentPath = fragmentPath;
    }

    /** Sets up the program's own state; called when the surface is created. */
    public void init() {
    }

    public void onSurfaceCreated() {
        init();
        create();
    }

    public void onSurfaceChanged(int width, int height) {
        setSize(width, height);
    }

    /** Compiles and links the shaders from the assets; 0 stays the program when either is missing. */
    public void create() {
        String vertex = readAsset(vertexPath);
        String fragment = readAsset(fragmentPath);
        ShaderUtils.INSTANCE.deleteProgram(program);
        program = vertex == null || fragment == null ? 0 : ShaderUtils.INSTANCE.createProgram(vertex, fragment);
    }

    /** Sizes the program's frame buffer and its texture. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
        }
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        frameTexture = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** The quad's positions as four (x, y) pairs. */
    public void setVertices(float[] vertices) {
        this.vertices = vertices;
    }

    /** Draws the texture through this program to the bound target. */
    public void activate(int fullTextureIndex) {
        if (program == 0) return;
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fullTextureIndex);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, floats(vertices, 8));
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, floats(TEXTURE_COORDS, 8));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
    }

    /** Draws the texture into this program's frame buffer and returns that buffer's texture. */
    public int activateIndex(int fullTextureIndex) {
        if (frameBuffer == 0) return fullTextureIndex;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, width, height);
        activate(fullTextureIndex);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return frameTexture;
    }

    public static FloatBuffer floats(float[] values, int count) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(count * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values, 0, count).position(0);
        return buffer;
    }

    public final String readAsset(String path) {
        try (InputStream in = res.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) out.write(chunk, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
