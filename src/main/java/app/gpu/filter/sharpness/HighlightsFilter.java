/*
 * Wraps a highlight shader program as an ImageFilter, and writes the given float unchanged to the
 * "hightlights" uniform at construction and on each setHighlights call.
 */
package app.gpu.filter.sharpness;

import app.gl.render.filter.buffer.ShaderUniformsKt;

import kotlin.LazyKt;

public final class HighlightsFilter extends ImageFilter {
    public HighlightsFilter(float f) {
        super(new app.gl.render.filter.HighlightFilter(), null, 2, null);
        LazyKt.lazy(HighlightsMappingSupplier.INSTANCE);
        setHighlights(f);
    }

    public final void setHighlights(float f) {
        ShaderUniformsKt.setFloat(this, f, "hightlights");
    }
}
