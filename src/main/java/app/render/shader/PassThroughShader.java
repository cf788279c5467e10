package app.render.shader;

import android.content.res.Resources;
import android.opengl.GLES20;

/**
 * The first program of {@link TransformShaderGroup}: the frame drawn as it is over the base shader files, before
 * the transform shader.
 */
public class PassThroughShader extends BaseShader {
    public PassThroughShader(Resources res) {
        super(res);
    }

    /** The render's scale modes (fit, fill, crop), as the base render's setMode numbers them. */
    public static int getMode0() {
        return 0;
    }

    public static int getMode1() {
        return 1;
    }

    public static int getMode2() {
        return 2;
    }

    /** Sets a texture's sampling: repeated or clamped at the edges, linear or nearest filtering. */
    public static void setup(int textureId, boolean repeat, boolean linear) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        int wrap = repeat ? GLES20.GL_REPEAT : GLES20.GL_CLAMP_TO_EDGE;
        int filter = linear ? GLES20.GL_LINEAR : GLES20.GL_NEAREST;
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrap);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrap);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
