/*
 * Builds a full-screen quad from two triangles and draws it with a given ShaderProgram. The
 * constructor wraps the constant arrays in NIO buffers, computes their byte sizes and uploads them
 * into four GL buffer objects, so it must run on a thread with a current GL context. draw feeds
 * position and both texture-coordinate attributes straight from the Java buffers, issues one
 * indexed draw of six indices, then disables the attributes and unbinds state.
 */
package app.gl.render.filter.buffer;

import android.opengl.GLES20;

import app.gl.render.buffer.GlRenderHelper;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class QuadGeometry {

    /**
     * Four corners as x, y, z in clip space: top-left, top-right, bottom-left, bottom-right.
     */
    public static final float[] QUAD_VERTICES = {-1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, -1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f};
    /**
     * One u, v pair per corner, in the same order as the vertices, so the top edge of the quad
     * gets v = 1.
     */
    public static final float[] QUAD_UVS = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public static final float[] QUAD_UVS_ALT = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * Triangles 0-1-2 (top-left, top-right, bottom-left) and 1-3-2 (top-right, bottom-right,
     * bottom-left).
     */
    public static final short[] QUAD_INDICES = {0, 1, 2, 1, 3, 2};

    public FloatBuffer vertexBuffer;
    public FloatBuffer uvBuffer;
    public FloatBuffer altUvBuffer;
    public ShortBuffer indexBuffer;

    public int vertexBytes;
    public int uvBytes;
    public int altUvBytes;
    public int indexBytes;

    public int vertexVbo;
    public int uvVbo;
    public int altUvVbo;
    public int indexVbo;

    public QuadGeometry() {
        this.vertexBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(QUAD_VERTICES);
        this.uvBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(QUAD_UVS);
        this.altUvBuffer = GlRenderHelper.INSTANCE.toFloatBuffer(QUAD_UVS_ALT);
        this.indexBuffer = GlRenderHelper.INSTANCE.toShortBuffer(QUAD_INDICES);
        // Sizes in bytes: 12 floats give 48, each 8-float UV array gives 32, and 6 shorts at 2
        // bytes give 12.
        this.vertexBytes = this.vertexBuffer.capacity() * 4;
        this.uvBytes = this.uvBuffer.capacity() * 4;
        this.altUvBytes = this.altUvBuffer.capacity() * 4;
        this.indexBytes = this.indexBuffer.capacity() * 2;
        createBuffers();
    }

    public final void createBuffers() {
        int[] iArr = new int[4];
        // Names are handed out in order: vertex, UV, alternate UV, index.
        GLES20.glGenBuffers(4, iArr, 0);
        this.vertexVbo = iArr[0];
        this.uvVbo = iArr[1];
        this.altUvVbo = iArr[2];
        this.indexVbo = iArr[3];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.vertexBytes, this.vertexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.uvVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.uvBytes, this.uvBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.altUvVbo);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.altUvBytes, this.altUvBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexVbo);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBytes, this.indexBuffer, GLES20.GL_STATIC_DRAW);
        // Leaving no array or element buffer bound matters because draw passes Java buffers, which
        // GL only reads as client memory while buffer 0 is bound.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    public final void draw(ShaderProgram shader) {
        Intrinsics.checkNotNullParameter(shader, "shader");
        shader.use();
        // glVertexAttribPointer reads from the buffer's current position, so each buffer is
        // rewound before it is handed over.
        this.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shader.getPositionHandle());
        GLES20.glVertexAttribPointer(shader.getPositionHandle(), 3, GLES20.GL_FLOAT, false, 0, this.vertexBuffer);
        this.uvBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shader.getTexCoordHandle());
        GLES20.glVertexAttribPointer(shader.getTexCoordHandle(), 2, GLES20.GL_FLOAT, false, 0, this.uvBuffer);
        this.altUvBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shader.getAltTexCoordHandle());
        GLES20.glVertexAttribPointer(shader.getAltTexCoordHandle(), 2, GLES20.GL_FLOAT, false, 0, this.altUvBuffer);
        this.indexBuffer.position(0);
        // The count is the index buffer capacity, 6, so both triangles are drawn.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indexBuffer.capacity(), GLES20.GL_UNSIGNED_SHORT, this.indexBuffer);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        // Disabling the arrays keeps later draws with other shaders from reading these client
        // pointers.
        GLES20.glDisableVertexAttribArray(shader.getPositionHandle());
        GLES20.glDisableVertexAttribArray(shader.getTexCoordHandle());
        GLES20.glDisableVertexAttribArray(shader.getAltTexCoordHandle());
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
