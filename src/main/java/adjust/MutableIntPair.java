package adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mutable integer x and y pair with no range checks.
 */
public final class MutableIntPair {
    public int x;
    public int y;

    public MutableIntPair(int x, int y) {
        this.x = x;
        this.y = y;
    }

    // Default-argument constructor: each set bit in defaults replaces that coordinate with 0.
    public MutableIntPair(int x, int y, int defaults, DefaultConstructorMarker marker) {
        // Bit 1 zeroes x and bit 2 zeroes y; 3 gives the origin (0, 0).
        this((defaults & 1) != 0 ? 0 : x, (defaults & 2) != 0 ? 0 : y);
    }

    /** x and y as the width and height of a layer's size. */
    public final int getWidth() {
        return x;
    }

    public final void setWidth(int width) {
        this.x = width;
    }

    public final int getHeight() {
        return y;
    }

    public final void setHeight(int height) {
        this.y = height;
    }

    public final int getX() {
        return this.x;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setY(int y) {
        this.y = y;
    }
}
