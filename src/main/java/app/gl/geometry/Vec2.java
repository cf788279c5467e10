/*
 * Mutable 2D float pair with helpers that map between pixel coordinates and normalized device
 * coordinates. add and scale return new vectors and leave both operands unchanged.
 */
package app.gl.geometry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Representation of a 2D position, vector, direction, etc.
 */
public final class Vec2 {

    public float x, y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + this.x + ',' + this.y + ')';
    }

    public final float getX() {
        return x;
    }

    public final Vec2 toNdc(float width, float height) {
        // Maps pixels to the -1..1 range with y flipped; with width 200 and height 100, the point
        // (50, 25) becomes (-0.5, 0.5).
        return new Vec2((this.getX() / width - 0.5F) * 2.0F, -(this.getY() / height - 0.5F) * 2.0F);
    }

    public final Vec2 add(Vec2 p) {
        Intrinsics.checkParameterIsNotNull(p, "p");
        return new Vec2(this.getX() + p.getX(), this.getY() + p.getY());
    }

    public final void setY(float y) {
        this.y = y;
    }

    public final Vec2 scale(float scale) {
        return new Vec2(this.getX() * scale, this.getY() * scale);
    }

    public final float getY() {
        return y;
    }

    public final Vec2 toTexCoord(float width, float height) {
        // Inverse of toNdc: with width 200 and height 100, (-0.5, 0.5) maps back to (50, 25).
        return new Vec2((this.getX() * 0.5F + 0.5F) * width, (0.5F - this.getY() * 0.5F) * height);
    }

    public final void setX(float x) {
        this.x = x;
    }

}
