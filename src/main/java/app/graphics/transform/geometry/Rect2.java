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

    // The adjust preview (app.ui.editor.render.effects.blur.Drawable2) fits its view with these.

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** The transform that fits this rectangle's size into {@code target} by {@code fit}, centred. */
    public BufferHandle computeFit(Rect2 target, FitConfig fit) {
        BufferHandle m = new CacheKey(width, height).create(new CacheKey(target.width, target.height), fit);
        return new BufferHandle(m.a, m.b, m.c, m.d, m.x + target.x, m.y + target.y);
    }

    /** This rectangle moved and scaled by {@code m} (a scale and an offset). */
    public Rect2 applyTo(BufferHandle m) {
        return new Rect2(x * m.a + m.x, y * m.d + m.y, width * m.a, height * m.d);
    }
}
