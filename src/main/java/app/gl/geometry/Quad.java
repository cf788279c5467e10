package app.gl.geometry;

/**
 * Four corners of a quadrilateral in image coordinates (y grows downwards). The default is the
 * unit square: top left (0, 0), top right (1, 0), bottom left (0, 1), bottom right (1, 1).
 */
public final class Quad {
    public final Vec2 topLeft;
    public final Vec2 topRight;
    public final Vec2 bottomLeft;
    public final Vec2 bottomRight;

    public Quad(Vec2 topLeft, Vec2 topRight, Vec2 bottomLeft, Vec2 bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    // Each bit set in mask replaces that corner with the unit square's: 1=top left, 2=top right,
    // 4=bottom left, 8=bottom right.
    public Quad(Vec2 topLeft, Vec2 topRight, Vec2 bottomLeft, Vec2 bottomRight, int mask, Object marker) {
        this((mask & 1) != 0 ? new Vec2(0.0F, 0.0F) : topLeft,
                (mask & 2) != 0 ? new Vec2(1.0F, 0.0F) : topRight,
                (mask & 4) != 0 ? new Vec2(0.0F, 1.0F) : bottomLeft,
                (mask & 8) != 0 ? new Vec2(1.0F, 1.0F) : bottomRight);
    }

    public Quad() {
        this(null, null, null, null, 15, null);
    }

    public Vec2 getTopLeft() {
        return topLeft;
    }

    public Vec2 getTopRight() {
        return topRight;
    }

    public Vec2 getBottomLeft() {
        return bottomLeft;
    }

    public Vec2 getBottomRight() {
        return bottomRight;
    }

    public Vec2 getLeftTop() {
        return topLeft;
    }

    public Vec2 getRightTop() {
        return topRight;
    }

    public Vec2 getLeftBottom() {
        return bottomLeft;
    }

    public Vec2 getRightBottom() {
        return bottomRight;
    }

    /** The mean of the four corners. */
    public Vec2 getCenter() {
        return new Vec2((topLeft.getX() + topRight.getX() + bottomLeft.getX() + bottomRight.getX()) / 4.0F,
                (topLeft.getY() + topRight.getY() + bottomLeft.getY() + bottomRight.getY()) / 4.0F);
    }

    /** This quad, taken as fractions of the image, in pixels of a width x height image. */
    public Quad setSize(int width, int height) {
        return new Quad(scale(topLeft, width, height), scale(topRight, width, height),
                scale(bottomLeft, width, height), scale(bottomRight, width, height));
    }

    /** This quad in pixels of a width x height screen, as setSize gives it. */
    public Quad toScreenQuad(int width, int height) {
        return setSize(width, height);
    }

    /** Horizontal extent of the top edge. */
    public float getOffsetX() {
        return topRight.getX() - topLeft.getX();
    }

    /** The top edge's extent, as the blur's step sums read it. */
    public float getWidthSum() {
        return getOffsetX();
    }

    public float getHeightSum() {
        return getOffsetY();
    }

    /** Vertical extent of the left edge. */
    public float getOffsetY() {
        return bottomLeft.getY() - topLeft.getY();
    }

    /** A copy with the same corners. */
    public Quad copy() {
        return new Quad(topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * The corners as clip-space positions (x, y), in draw order top left, top right, bottom left,
     * bottom right: image x 0..1 maps to -1..1 and image y 0..1 (downwards) to 1..-1.
     */
    public float[] getData() {
        Vec2[] corners = {topLeft, topRight, bottomLeft, bottomRight};
        float[] data = new float[8];
        for (int i = 0; i < 4; i++) {
            data[2 * i] = corners[i].getX() * 2.0F - 1.0F;
            data[2 * i + 1] = 1.0F - corners[i].getY() * 2.0F;
        }
        return data;
    }

    /** The corners as clip-space positions, as getData gives them. */
    public float[] getVertices() {
        return getData();
    }

    private static Vec2 scale(Vec2 p, int width, int height) {
        return new Vec2(p.getX() * width, p.getY() * height);
    }
}
