/*
 * Wraps a contrast shader program as an ImageFilter, and writes the given float unchanged to its
 * "filter_contrast" uniform at construction and on each setContrast call.
 */
package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.ShaderUniformsKt;

import kotlin.LazyKt;

public final class ContrastFilter extends ImageFilter {
    public ContrastFilter(float f) {
        super(new app.gl.render.filter.ContrastFilter(), null, 2, null);
        LazyKt.lazy(ContrastMappingSupplier.INSTANCE);
        setContrast(f);
    }

    public final void setContrast(float f) {
        ShaderUniformsKt.setFloat(this, f, "filter_contrast");
    }
}
