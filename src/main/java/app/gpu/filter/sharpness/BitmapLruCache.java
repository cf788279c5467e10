package app.gpu.filter.sharpness;

import app.graphics.transform.geometry.Picture;
import app.graphics.transform.geometry.RangeTransforms;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BitmapLruCache
    extends Lambda<Picture>
    implements Function0<Picture> {
    /**
     * Shared instance passed to LazyKt.lazy by WhiteBalanceFilter.
     */
    public static final BitmapLruCache INSTANCE = new BitmapLruCache();

    @Override
    public final Picture invoke() {
        // Builds the Picture from the pairs 0 to 100 and 4250 to 5750.
        return RangeTransforms.segment(
            0.0F,
            100.0F,
            4250.0F,
            5750.0F
        );
    }

    public BitmapLruCache() {
        // Arity 0, matching Function0.
        super(0);
    }
}
