package app.gl.render.base.util;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Reports a pending GL error under the step's code; strict makes it an exception.
 */
public final class GlUtil {
    private GlUtil() {
    }

    public static void checkGlError(String code, boolean strict) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String message = code + ": glError 0x" + Integer.toHexString(error);
            if (strict) {
                throw new IllegalStateException(message);
            }
            Log.e("GlUtil", message);
        }
    }
}
