/*
 * Holds a 2D affine transform as a 2x2 linear part (a, b, c, d) plus a translation (x, y). It uses
 * the row-vector convention, so a point (px, py) maps to (px*a + py*c + x, px*b + py*d + y).
 * Transforms are built with the nested factory methods or the constructors and chained with
 * multiply, which returns a new instance and leaves both operands unchanged. equals and hashCode
 * compare the six floats by bit pattern.
 */
package app.graphics.transform.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BufferHandle {

    public static final DownloadTask Companion = new DownloadTask(null);
    /**
     * Mask 63 sets all six bits, so every argument is replaced and the result is a=1, b=0, c=0,
     * d=1, x=0, y=0.
     */
    public static final BufferHandle IDENTITY = new BufferHandle(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, (DefaultConstructorMarker)null);
    public float a;
    public float b;
    public float c;
    public float d;
    public float x;
    public float y;

    public final float getA() {
        return this.a;
    }

    public final float getB() {
        return this.b;
    }

    public final float getC() {
        return this.c;
    }

    public final float getD() {
        return this.d;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public BufferHandle(float a, float b, float c, float d, float x, float y) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.x = x;
        this.y = y;
    }

    // Each bit set in mask replaces that argument with its identity value.
    public BufferHandle(float a, float b, float c, float d, float x, float y, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1.0F : a,
                (mask & 2) != 0 ? 0.0F : b,
                (mask & 4) != 0 ? 0.0F : c,
                (mask & 8) != 0 ? 1.0F : d,
                (mask & 16) != 0 ? 0.0F : x,
                (mask & 32) != 0 ? 0.0F : y);
    }

    public BufferHandle() {
        // Builds a fresh identity transform equal to IDENTITY but a separate mutable object, so
        // changing its fields leaves the shared constant alone.
        this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, (DefaultConstructorMarker)null);
    }

    public final float[] toFloatArray() {
        // Row-major 3x3 with rows (a b 0), (c d 0), (x y 1); the fixed 0, 0, 1 column keeps the
        // translation in the last row.
        return new float[]{this.getA(), this.getB(), 0.0F, this.getC(), this.getD(), 0.0F, this.getX(), this.getY(), 1.0F};
    }

    public final BufferHandle multiply(BufferHandle m2) {
        Intrinsics.checkNotNullParameter(m2, "m2");
        // Computes the 3x3 product this * m2, so this is applied first. Example:
        // translate(2,3).multiply(scale(2,2)) gives a=2, d=2, x=4, y=6, which maps the origin to
        // (4,6).
        return new BufferHandle(this.a * m2.a + this.b * m2.c, this.a * m2.b + this.b * m2.d, this.c * m2.a + this.d * m2.c, this.c * m2.b + this.d * m2.d, this.x * m2.a + this.y * m2.c + m2.x, this.x * m2.b + this.y * m2.d + m2.y);
    }

    /** The same as multiply: this first, then m2. */
    public final BufferHandle compose(BufferHandle m2) {
        return multiply(m2);
    }

    public static final class DownloadTask {
        public DownloadTask() {
         
        }

        public final BufferHandle scale(float sx, float sy) {
            // Has no translation, so the origin stays fixed.
            return new BufferHandle(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F);
        }

        public final BufferHandle translate(float dx, float dy) {
            return new BufferHandle(1.0F, 0.0F, 0.0F, 1.0F, dx, dy);
        }

        public DownloadTask(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BufferHandle)) {
            return false;
        }

        BufferHandle that = (BufferHandle)other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits values used in hashCode.
        if (Float.compare(this.a, that.a) != 0) {
            return false;
        }
        if (Float.compare(this.b, that.b) != 0) {
            return false;
        }
        if (Float.compare(this.c, that.c) != 0) {
            return false;
        }
        if (Float.compare(this.d, that.d) != 0) {
            return false;
        }
        if (Float.compare(this.x, that.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, that.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int aBits = Float.floatToIntBits(this.a);
        int bBits = Float.floatToIntBits(this.b);
        int cBits = Float.floatToIntBits(this.c);
        int dBits = Float.floatToIntBits(this.d);
        int xBits = Float.floatToIntBits(this.x);
        int yBits = Float.floatToIntBits(this.y);
        // Int overflow wraps silently, and the result stays consistent with equals.
        return ((((aBits * 31 + bBits) * 31 + cBits) * 31 + dBits) * 31 + xBits) * 31 + yBits;
    }

    @Override
    public String toString() {
        return "Matrix2D(a=" + this.a + ", b=" + this.b + ", c=" + this.c + ", d=" + this.d + ", x=" + this.x + ", y=" + this.y + ")";
    }
}
