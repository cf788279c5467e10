package app.graphics.transform.geometry;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MirrorTransforms {

    /**
     * Returns a matrix that reflects the image in the given [mirror]. The [size] needs to be that
     * of the image to be able to move the image back into the +x/+y quadrant after being flipped.
     */
    public static final BufferHandle mirrorMatrix(MirrorMode mirror, CacheKey size) {
        Intrinsics.checkNotNullParameter(mirror, "<this>");

        Intrinsics.checkNotNullParameter(size, "size");
        // The scale negates the reflected axis, for example (-1, 1) for horizontal, which pushes
        // the image into negative coordinates.
        Point2 scale = mirrorScale(mirror);
        BufferHandle scaleMatrix = BufferHandle.Companion.scale(scale.getX(), scale.getY());
        BufferHandle matrix;

        // The translation by the full width or height of the reflected axis brings the image back
        // into the +x/+y quadrant.
        switch (mirror) {
            case none:
                matrix = BufferHandle.IDENTITY;
                break;
            case horizontal:
                matrix = BufferHandle.Companion.translate(size.getWidth(), 0.0f);
                break;
            case vertical:
                matrix = BufferHandle.Companion.translate(0.0f, size.getHeight());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The scale is multiplied before the translation, so swapping the operands changes the
        // matrix.
        return scaleMatrix.multiply(matrix);
    }

    /**
     * Returns the per-axis scale factors that reflect an image in the given [mirror].
     */
    public static final Point2 mirrorScale(MirrorMode mirror) {
        Intrinsics.checkNotNullParameter(mirror, "<this>");
        Point2 factor;
        // The values match the vectors listed on the mirror constants; one axis at most is
        // negated.
        switch (mirror) {
            case none:
                factor = new Point2(1.0F, 1.0F);
                break;
            case horizontal:
                factor = new Point2(-1.0F, 1.0F);
                break;
            case vertical:
                factor = new Point2(1.0F, -1.0F);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return factor;
    }

}
