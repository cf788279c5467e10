package app.graphics.transform.geometry;

/**
 * Fields are public and mutable, so an instance stored in a hash-based collection must not be
 * changed while it is there.
 */
public final class RgbColor {

    public float r;
    public float g;
    public float b;

    public final float getR() {
        return this.r;
    }

    public final float getG() {
        return this.g;
    }

    public final float getB() {
        return this.b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RgbColor)) {
            return false;
        } else {
            RgbColor that = (RgbColor)other;
            // Float.compare makes NaN components equal and separates 0.0 from -0.0, matching the
            // bit-based hashCode.
            if (Float.compare(this.r, that.r) != 0) {
                return false;
            } else if (Float.compare(this.g, that.g) != 0) {
                return false;
            } else if (Float.compare(this.b, that.b) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the three component bit patterns in the order r, g, b with multiplier 31.
        int rBits = Float.floatToIntBits(this.r);
        int gBits = Float.floatToIntBits(this.g);
        return (rBits * 31 + gBits) * 31 + Float.floatToIntBits(this.b);
    }

    @Override
    public String toString() {
        return "Color(r=" + this.r + ", g=" + this.g + ", b=" + this.b + ")";
    }
}
