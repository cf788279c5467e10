package app.gl.geometry;

/**
 * Rect
 */
public final class GlRect {

    /**
     * Edges are stored as given; nothing enforces left <= right or top <= bottom, so callers must
     * order them.
     */
    public float left, top, right, bottom;

    public GlRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return bottom;
    }

    public final float getTop() {
        return top;
    }

    public final float getRight() {
        return right;
    }

    public final float getLeft() {
        return left;
    }
}
