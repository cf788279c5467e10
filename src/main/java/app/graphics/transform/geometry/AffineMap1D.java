package app.graphics.transform.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-dimensional affine map p -> p*s + x.
 */
public final class AffineMap1D {

    public static final DownloadTask Companion = new DownloadTask(null);

    public float s;
    public float x;

    public AffineMap1D(float s, float x) {
        this.s = s;
        this.x = x;
    }

    // Each bit set in mask replaces that argument with its identity value.
    public AffineMap1D(float s, float x, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces s with 1 and bit 2 replaces x with 0, so mask 3 gives the identity (1,
        // 0).
        this((mask & 1) != 0 ? 1.0F : s, (mask & 2) != 0 ? 0.0F : x);
    }

    public  AffineMap1D() {
        this(0.0F, 0.0F, 3, null);
    }

    /**
     * Applies this first, then matrix: p*s1 + x1 then *s2 + x2 gives s = s1*s2, x = x1*s2 + x2.
     */
    public final AffineMap1D multiply(AffineMap1D matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        return new AffineMap1D(this.s * matrix.s, this.x * matrix.s + matrix.x);
    }

    public static final class DownloadTask {
        public DownloadTask() {
        }

        public final AffineMap1D scaleAbout(float scale, float pivotX) {
            // Keeps pivotX fixed: pivotX*scale + (pivotX - pivotX*scale) = pivotX. Example: scale
            // 2, pivot 10 gives x = -10, so 10 maps to 10.
            return new AffineMap1D(scale, -pivotX * scale + pivotX);
        }

        public final AffineMap1D translation(float dx) {
            return new AffineMap1D(1.0F, dx);
        }

        public DownloadTask(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AffineMap1D)) {
            return false;
        } else {
            AffineMap1D that = (AffineMap1D)other;
            // Float.compare keeps equals consistent with the floatToIntBits hash for NaN and
            // signed zero.
            if (Float.compare(this.s, that.s) != 0) {
                return false;
            } else if (Float.compare(this.x, that.x) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.s) * 31 + Float.floatToIntBits(this.x);
    }

    @Override
    public String toString() {
        return "Matrix1D(s=" + this.s + ", x=" + this.x + ")";
    }
}
