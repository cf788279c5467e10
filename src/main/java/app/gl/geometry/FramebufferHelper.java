package app.gl.geometry;

import android.opengl.GLES20;

/**
 * Creates framebuffers with a colour texture attached, binds them (clearing to a colour) and
 * deletes them with their texture.
 */
public final class FramebufferHelper {
    public static final FramebufferHelper INSTANCE = new FramebufferHelper();

    private FramebufferHelper() {
    }

    public int createFramebuffer() {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        return ids[0];
    }

    public void attachTexture(int framebufferId, int textureId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /** Binds the framebuffer and clears it to the given colour. */
    public void bind(int framebufferId, float red, float green, float blue, float alpha) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glClearColor(red, green, blue, alpha);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    // Each bit set in mask replaces that colour argument with its default: 2=red, 4=green,
    // 8=blue, 16=alpha, all 0.
    public static void bind$default(FramebufferHelper helper, int framebufferId, float red, float green, float blue, float alpha, int mask, Object marker) {
        helper.bind(framebufferId, (mask & 2) != 0 ? 0.0F : red, (mask & 4) != 0 ? 0.0F : green,
                (mask & 8) != 0 ? 0.0F : blue, (mask & 16) != 0 ? 0.0F : alpha);
    }

    public void deleteFramebuffer(int framebufferId, int textureId) {
        if (framebufferId > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        }
        if (textureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
    }
}
