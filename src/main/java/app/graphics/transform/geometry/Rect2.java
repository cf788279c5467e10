package app.graphics.transform.geometry;

/**
 * Axis-aligned rectangle given by its corner (x, y) and its width and height.
 */
public final class Rect2 {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public Rect2(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
