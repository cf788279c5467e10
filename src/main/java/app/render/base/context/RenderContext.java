package app.render.base.context;

import android.opengl.GLES20;

/**
 * What a render draws from: its texture (made in create), the quad it draws on, its rotation,
 * scale mode and size. A GL context must be current for create and destroy.
 */
public final class RenderContext {
    public final int[] textures = new int[1];
    public final float[] vertices = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    public int rotation;
    public int mode;
    public int width;
    public int height;

    public int getTextureId() {
        return textures[0];
    }

    public void create() {
        GLES20.glGenTextures(1, textures, 0);
    }

    public void destroy() {
        GLES20.glDeleteTextures(1, textures, 0);
        textures[0] = 0;
    }

    /** A turn of the device, as the render's own frame sees it (its rotation added). */
    public int mapRotation(int degree) {
        return (degree + rotation) % 360;
    }

    public void rotate(int degree) {
        rotation = degree;
    }

    public float[] getVertices() {
        return vertices;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
