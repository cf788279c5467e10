/*
 * Wraps SaturationProgram as an ImageFilter; the constructor and setSaturation both write the raw
 * float straight into the "saturation" uniform.
 */
package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.ShaderUniformsKt;

import kotlin.LazyKt;

public final class SaturationFilter extends ImageFilter {
    public SaturationFilter(float f) {
        super(new SaturationProgram(), null, 2, null);
        LazyKt.lazy(SaturationMappingSupplier.INSTANCE);
        setSaturation(f);
    }

    public final void setSaturation(float f) {
        ShaderUniformsKt.setFloat(this, f, "saturation");
    }
}
