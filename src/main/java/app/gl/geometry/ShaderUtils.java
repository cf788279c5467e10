package app.gl.geometry;

import android.opengl.GLES20;

/**
 * Builds and frees GL programs for the shader filters; a handle of 0 or less means no program.
 */
public final class ShaderUtils {
    public static final ShaderUtils INSTANCE = new ShaderUtils();

    private ShaderUtils() {
    }

    /** Compiles both stages and links them; 0 when either stage or the link fails. */
    public int createProgram(String vertexSource, String fragmentSource) {
        return sdk.internal.data.net.api.render.GlesHelper.createProgram(vertexSource, fragmentSource);
    }

    public void deleteProgram(int program) {
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
    }
}
