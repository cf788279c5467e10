package app.render.gl.util;

import android.opengl.Matrix;

/**
 * Matrix helpers of the shader programs.
 */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** A new 4x4 identity matrix, column-major as GLES expects. */
    public static float[] createMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }
}
