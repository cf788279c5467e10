package app.gl.geometry;

import android.opengl.GLES20;

/**
 * Creates 2D textures (linear filtering, clamped to the edge) and allocates their storage.
 */
public final class GlTexture {
    public static final GlTexture INSTANCE = new GlTexture();
    /** No texture object of its own: id 0, GL's default texture of whatever target it is bound to. */
    public static final Texture EMPTY = new Texture(0);

    private GlTexture() {
    }

    public int createTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return ids[0];
    }

    /** Gives the texture empty storage of width x height in the given format (e.g. GL_RGBA). */
    public void allocate(int textureId, int width, int height, int format) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** A texture id. */
    public static final class Texture {
        public final int id;

        public Texture(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
