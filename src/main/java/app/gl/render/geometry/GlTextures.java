package app.gl.render.geometry;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/**
 * Texture helpers of the GL filters.
 */
public final class GlTextures {
    public static final GlTextures INSTANCE = new GlTextures();

    private GlTextures() {
    }

    /** A new 1x1 transparent texture, drawn by a filter given no input. */
    public int getInvalidId() {
        int id = GlTexture.textureTarget.createTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 1, 1, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, java.nio.ByteBuffer.allocateDirect(4));
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return id;
    }

    public void delete(int textureId) {
        GlTexture.textureTarget.delete(textureId);
    }

    /** Creates, fills and deletes textures of one target (GL_TEXTURE_2D for textureTarget). */
    public static final class GlTexture {
        public static final GlTexture textureTarget = new GlTexture(GLES20.GL_TEXTURE_2D);

        public final int target;

        public GlTexture(int target) {
            this.target = target;
        }

        /** A new texture with linear filtering, clamped to the edge. */
        public int createTexture() {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(target, ids[0]);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindTexture(target, 0);
            return ids[0];
        }

        /** Copies the bitmap into the texture; recycles the bitmap afterwards when asked. */
        public void upload(int textureId, Bitmap bitmap, boolean recycle) {
            GLES20.glBindTexture(target, textureId);
            GLUtils.texImage2D(target, 0, bitmap, 0);
            GLES20.glBindTexture(target, 0);
            if (recycle) {
                bitmap.recycle();
            }
        }

        // Bit 4 of mask gives recycle its default, false.
        public static void upload$default(GlTexture texture, int textureId, Bitmap bitmap, boolean recycle, int mask, Object marker) {
            texture.upload(textureId, bitmap, (mask & 4) == 0 && recycle);
        }

        public void delete(int textureId) {
            if (textureId > 0) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            }
        }
    }
}
