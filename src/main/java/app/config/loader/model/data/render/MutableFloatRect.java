package app.config.loader.model.data.render;

import app.ads.camera.module.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable rectangle; changing a field after using it as a map key changes its hash.
 */
public final class MutableFloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableFloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final void setBottom(float value) {
        this.bottom = value;
    }

    public final float getLeft() {
        return this.left;
    }

    public final void setLeft(float value) {
        this.left = value;
    }

    public final float getRight() {
        return this.right;
    }

    public final void setRight(float value) {
        this.right = value;
    }

    public final float getTop() {
        return this.top;
    }

    public final void setTop(float value) {
        this.top = value;
    }

    /**
     * Bit i of mask replaces the i-th argument with 0; e.g. mask 5 zeroes left and right.
     */
    public MutableFloatRect(float left, float top, float right, float bottom, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : left,
                (mask & 2) != 0 ? 0.0F : top,
                (mask & 4) != 0 ? 0.0F : right,
                (mask & 8) != 0 ? 0.0F : bottom);
    }

    public String toString() {
        return StringDecryptor.decode("NgtVOR0AGlwnKRMLTgcIAh4ROQgHHgQ=") + this.left + StringDecryptor.decode("TUpNOh1c") + this.top + StringDecryptor.decode("TUpLPAoJHgQ=") + this.right + StringDecryptor.decode("TUpbOhkVBVRo") + this.bottom + ')';
    }

    public int hashCode() {
        // Combines the raw bits of each edge with factor 31 in the same order equals compares
        // them.
        int result = Float.floatToIntBits(this.left);
        result = result * 31 + Float.floatToIntBits(this.top);
        result = result * 31 + Float.floatToIntBits(this.right);
        result = result * 31 + Float.floatToIntBits(this.bottom);
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MutableFloatRect)) {
            return false;
        } else {
            MutableFloatRect other = (MutableFloatRect) o;
            // Boxed comparison follows Float.equals: NaN equals NaN, but 0.0 and -0.0 differ,
            // matching hashCode.
            if (!Intrinsics.areEqual(Float.valueOf(this.left), Float.valueOf(other.left))) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.top), Float.valueOf(other.top))) {
                return false;
            } else if (!Intrinsics.areEqual(Float.valueOf(this.right), Float.valueOf(other.right))) {
                return false;
            } else {
                return Intrinsics.areEqual(Float.valueOf(this.bottom), Float.valueOf(other.bottom));
            }
        }
    }

    /**
     * Mask 15 sets all four bits, giving an all-zero rectangle.
     */
    public MutableFloatRect() {
        this(0.0F, 0.0F, 0.0F, 0.0F, 15, (DefaultConstructorMarker) null);
    }
}
