/*
 * Mutable holder for a rectangle's four edges and a scale factor, exposed both as public fields
 * and through final getters.
 */
package album.ui.preview;

public final class Bounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float scale;

    // The int argument is accepted but not stored.
    public Bounds(float left, float top, float right, float bottom, int type, float scale) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }

    /**
     * The getters read the public fields directly, so any value written to a field is what they
     * return next.
     */
    public final float getLeft() {
        return this.left;
    }

    public final float getTop() {
        return this.top;
    }

    public final float getRight() {
        return this.right;
    }

    public final float getBottom() {
        return this.bottom;
    }

    public final float getScale() {
        return this.scale;
    }
}
