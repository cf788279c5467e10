package app.render.base;

/**
 * How a texture quad is placed: the region it covers (the whole unit square when none is set),
 * a flip (2002 horizontal, 2003 vertical, 2004 both) and a rotation in degrees (0, 90, 180, 270).
 */
public class Projection {
    /** The whole unit square. */
    public static final Factory DEFAULT = new Factory(0.0F, 0.0F, 1.0F, 1.0F);

    public Factory region;
    public int flip;
    public int rotation;

    public Factory getRegion() {
        return region;
    }


    public int getFlip() {
        return flip;
    }


    public int getRotation() {
        return rotation;
    }


    /** A rectangle given by its corner and size. */
    public static final class Factory {
        public final float x;
        public final float y;
        public final float width;
        public final float height;

        public Factory(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }
}
