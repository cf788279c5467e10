package app.gpu.filter.sharpness;

import app.gpu.filter.util.FilterParamSetter;

import kotlin.LazyKt;

public final class VignetteImageFilter extends ImageFilter {
    public VignetteImageFilter(float innerRadius, float alpha) {
        super(new app.gl.render.filter.VignetteFilter(), null, 2, null);
        LazyKt.lazy(RadiusRange.INSTANCE);
        LazyKt.lazy(FilterIdResolver.INSTANCE);
        setInnerRadius(innerRadius);
        setAlpha(alpha);
    }

    public final void setInnerRadius(float innerRadius) {
        // Passed unscaled, unlike temperature in WhiteBalanceFilter.
        FilterParamSetter.setParam(this, innerRadius, "innerRadius");
    }

    /**
     * Passed unscaled under the name "alpha".
     */
    public final void setAlpha(float alpha) {
        FilterParamSetter.setParam(this, alpha, "alpha");
    }

    /** The clarity, under the adjust preview's name: the strength ({@code alpha}). */
    public final void setClarity(float clarity) {
        setAlpha(clarity);
    }
}
