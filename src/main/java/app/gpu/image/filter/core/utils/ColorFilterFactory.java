package app.gpu.image.filter.core.utils;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import app.gpu.image.filter.core.types.FilterTypeHolder;

/** Makes the paint filter for a filter type. */
public final class ColorFilterFactory {
    private ColorFilterFactory() {
    }

    public static ColorFilter create(FilterTypeHolder type) {
        return new ColorMatrixColorFilter(type.colorMatrix);
    }
}
