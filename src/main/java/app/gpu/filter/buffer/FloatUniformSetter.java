package app.gpu.filter.buffer;

import app.gl.render.filter.buffer.ShaderUniformsKt;

/**
 * Sets a filter's float uniform, under the name the sharpen filter calls it by.
 */
public final class FloatUniformSetter {
    private FloatUniformSetter() {
    }

    public static void setFloat(ShaderProgramFilter filter, float value, String name) {
        ShaderUniformsKt.setFloat(filter, value, name);
    }
}
