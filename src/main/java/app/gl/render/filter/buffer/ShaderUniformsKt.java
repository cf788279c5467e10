/*
 * Uploads uniform values to OpenGL and forwards values to a filter's uniform store. setUniforms
 * walks the source's attribute map and picks a glUniform call by the runtime type of each value;
 * unmatched types are skipped, and logged only when the debug flag is on. setFloat and putValue
 * make no GL calls; they hand value and name to setUniform on the filter's program or helper.
 */
package app.gl.render.filter.buffer;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import app.gl.render.buffer.ShaderUniformSource;
import app.gl.render.buffer.ShaderUniform;
import app.gl.render.buffer.GlRenderHelper;
import app.gl.render.buffer.ShaderFilterOwner;
import app.gl.render.filter.FeatureFlags;
import app.graphics.transform.geometry.BufferHandle;
import app.graphics.transform.geometry.Point2;
import app.graphics.transform.geometry.Vec3;

public final class ShaderUniformsKt {
    public static final void setUniforms(ShaderUniformSource shader) {
        Intrinsics.checkNotNullParameter(shader, "<this>");
        // glUniform calls target the program currently in use, so the program owning these
        // locations must be bound first.
        for (Map.Entry<String, ShaderUniform> entry : shader.getAttributes().entrySet()) {
            int location = entry.getValue().getLocation();
            Object value = entry.getValue().getValue();
            if (value instanceof Float) {
                GLES20.glUniform1f(location, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                GLES20.glUniform1i(location, ((Number) value).intValue());
            } else if (value instanceof float[]) {
                // The whole array is uploaded as one array uniform of fArr.length elements, for
                // example float[4] fills four slots.
                float[] fArr = (float[]) value;
                GLES20.glUniform1fv(location, fArr.length, FloatBuffer.wrap(fArr));
            } else if (value instanceof Point2) {
                GLES20.glUniform2fv(location, 1, new float[]{((Point2) value).getX(), ((Point2) value).getY()}, 0);
            } else if (value instanceof Vec3) {
                GLES20.glUniform3fv(location, 1, new float[]{((Vec3) value).getX(), ((Vec3) value).getY(), ((Vec3) value).getZ()}, 0);
            } else if (value instanceof BufferHandle) {
                // The matrix from toMatrix is row-major, so it is transposed here and uploaded with the transpose flag false.
                GLES20.glUniformMatrix3fv(location, 1, false, GlRenderHelper.INSTANCE.toFloatBuffer(transpose3(((BufferHandle) value).toFloatArray())));
            } else if (FeatureFlags.Companion.isDebug()) {
                Log.e("error", Intrinsics.stringPlus("not supported data type: ", value.getClass().getSimpleName()));
            }
        }
    }

    /**
     * Expects at least nine elements in row order; for example m[1] (row 0, column 1) lands in
     * t[3] (column 0 of row 1).
     */
    private static float[] transpose3(float[] m) {
        float[] t = new float[9];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                t[j * 3 + i] = m[i * 3 + j];
            }
        }
        return t;
    }

    /** Sets a filter's float uniform through its program. */
    public static final void setFloat(app.gpu.filter.buffer.ShaderProgramFilter filter, float value, String name) {
        filter.getProgram().setUniform(Float.valueOf(value), name);
    }

    public static final void putValue(ShaderFilterOwner prefsHelper, Object value, String key) {
        Intrinsics.checkNotNullParameter(prefsHelper, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(key, "key");
        // Argument order is value then key, the reverse of the name-first order a caller might
        // expect.
        prefsHelper.getHelper().setUniform(value, key);
    }
}
