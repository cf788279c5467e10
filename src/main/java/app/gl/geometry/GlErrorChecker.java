package app.gl.geometry;

import android.opengl.GLES20;
import android.util.Log;

/** Logs the GL errors raised since the last check, tagged with where the check was made. */
public final class GlErrorChecker {
    public static final String TAG = "GlError";

    // Default-argument form: bit 2 of mask gives appendLine its default, false.
    public static void check(String where, boolean appendLine, int mask, Object marker) {
        log(where, (mask & 2) != 0 ? false : appendLine);
    }

    public static void log(String where, boolean appendLine) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            Log.e(TAG, where + (appendLine ? "\n" : " ") + "glError 0x" + Integer.toHexString(error));
        }
    }
}
