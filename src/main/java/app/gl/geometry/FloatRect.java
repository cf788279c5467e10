package app.gl.geometry;

/** Four floats: a colour's red, green, blue and alpha, each 0..1. */
public final class FloatRect {
    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public FloatRect(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }

    public float getR() {
        return r;
    }

    public float getG() {
        return g;
    }

    public float getB() {
        return b;
    }

    public float getA() {
        return a;
    }
}
