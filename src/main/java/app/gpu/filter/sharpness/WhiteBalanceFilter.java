/*
 * Image filter whose temperature and tint values are written as named parameters through
 * FilterParamSetter; the constructor applies both initial values.
 */
package app.gpu.filter.sharpness;

import app.gpu.filter.util.FilterParamSetter;

import kotlin.LazyKt;

public final class WhiteBalanceFilter extends ImageFilter {
    public WhiteBalanceFilter(float temperature, float tint) {
        super(new WhiteBalanceProgram(), null, 2, null);
        LazyKt.lazy(BitmapLruCache.INSTANCE);
        LazyKt.lazy(TintRange.INSTANCE);
        setTemperature(temperature);
        setTint(tint);
    }

    /**
     * Tint is passed through unscaled.
     */
    public final void setTint(float tint) {
        FilterParamSetter.setParam(this, tint, "tint");
    }

    /**
     * Example: 4000 gives -1000 × 0.0004 = -0.4, 6000 gives 1000 × 0.00006 = 0.06, and 5000 gives
     * 0.
     */
    public final void setTemperature(float temperature) {
        // Offset from 5000 K, scaled more strongly below it than above it
        FilterParamSetter.setParam(
            this, (temperature - 5000.0F) * (temperature < 5000.0F ? 0.0004F : 6.0E-5F), "temperature"
        );
    }
}
