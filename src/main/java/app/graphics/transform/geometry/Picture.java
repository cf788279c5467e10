package app.graphics.transform.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-dimensional affine map p -> p*s + x.
 */
public final class Picture {

    public static final DownloadTask Companion = new DownloadTask(null);

    public float s;
    public float x;

    public Picture(float s, float x) {
        this.s = s;
        this.x = x;
    }

    // Each bit set in mask replaces that argument with its identity value.
    public Picture(float s, float x, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces s with 1 and bit 2 replaces x with 0, so mask 3 gives the identity (1,
        // 0).
        this((mask & 1) != 0 ? 1.0F : s, (mask & 2) != 0 ? 0.0F : x);
    }

    public  Picture() {
        this(0.0F, 0.0F, 3, null);
    }

    /**
     * Applies this first, then matrix: p*s1 + x1 then *s2 + x2 gives s = s1*s2, x = x1*s2 + x2.
     */
    public final Picture multiply(Picture matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        return new Picture(this.s * matrix.s, this.x * matrix.s + matrix.x);
    }

    public static final class DownloadTask {
        public DownloadTask() {
        }

        public final Picture scaleAbout(float scale, float pivotX) {
            // Keeps pivotX fixed: pivotX*scale + (pivotX - pivotX*scale) = pivotX. Example: scale
            // 2, pivot 10 gives x = -10, so 10 maps to 10.
            return new Picture(scale, -pivotX * scale + pivotX);
        }

        public final Picture translation(float dx) {
            return new Picture(1.0F, dx);
        }

        public DownloadTask(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Picture)) {
            return false;
        } else {
            Picture that = (Picture)other;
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
