package app.gl.filter;

import android.opengl.GLES20;
import android.util.Log;

/**
 * GL calls shared by the filters: uniform uploads that skip a missing location (-1), and a step
 * check that reports any pending GL error under the step's code.
 */
public interface GlCommon {

    /** Reports a pending GL error under code; strict makes it an exception. */
    default void logStep(String code, boolean strict) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            String message = code + ": glError 0x" + Integer.toHexString(error);
            if (strict) {
                throw new IllegalStateException(message);
            }
            Log.e("GlCommon", message);
        }
    }

    default void setFloat(int location, float value, String code) {
        if (location >= 0) {
            GLES20.glUniform1f(location, value);
            logStep(code, false);
        }
    }

    default void setInt(int location, int value, String code) {
        if (location >= 0) {
            GLES20.glUniform1i(location, value);
            logStep(code, false);
        }
    }

    // The $default forms give the arguments whose bit is set in mask their defaults: 2 = strict
    // (false), 4 = code ("").
    static void logStep$default(GlCommon filter, String code, boolean strict, int mask, Object marker) {
        filter.logStep(code, (mask & 2) == 0 && strict);
    }

    static void setFloat$default(GlCommon filter, int location, float value, String code, int mask, Object marker) {
        filter.setFloat(location, value, (mask & 4) != 0 ? "" : code);
    }

    static void setInt$default(GlCommon filter, int location, int value, String code, int mask, Object marker) {
        filter.setInt(location, value, (mask & 4) != 0 ? "" : code);
    }

    static void setIntUniform$default(GlCommon filter, int location, int value, String code, int mask, Object marker) {
        setInt$default(filter, location, value, code, mask, marker);
    }
}
