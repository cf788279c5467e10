package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.Picture;
import app.graphics.transform.geometry.RangeTransforms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RadiusRange
    extends Lambda<Picture>
    implements Function0<Picture> {
    /**
     * Shared instance passed to LazyKt.lazy by VignetteImageFilter.
     */
    public static final RadiusRange INSTANCE = new RadiusRange();

    @Override
    public final Picture invoke() {
        // Builds the Picture from the pairs 0 to 100 and 0.4 to 0.8.
        return RangeTransforms.segment(
            0.0F,
            100.0F,
            0.4F,
            0.8F
        );
    }

    public RadiusRange() {
        super(0);
    }
}
