package app.widget.size.cache.model;

/** A camera size in pixels: a preview, picture, thumbnail or video size. */
public class Resolution {
    private final int width;
    private final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
