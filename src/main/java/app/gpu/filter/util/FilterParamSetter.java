package app.gpu.filter.util;

import app.gl.render.filter.buffer.ShaderUniformsKt;
import app.gpu.filter.buffer.ShaderProgramFilter;

/**
 * Sets a filter's float uniform, under the name the image filters call it by.
 */
public final class FilterParamSetter {
    private FilterParamSetter() {
    }

    public static void setParam(ShaderProgramFilter filter, float value, String name) {
        ShaderUniformsKt.setFloat(filter, value, name);
    }
}
