/*
 * Holds three short components as an immutable value with field-by-field equality and hashing.
 */
package app.graphics.transform.geometry;

/**
 * Face made of three short components.
 */
public final class Triangle {
    public final short x;

    public final short y;

    public final short z;

    public Triangle(short x, short y, short z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return "[Face] x: " + x + ", y: " + y + ", z: " + z;
    }

    public final short getX() {
        return x;
    }

    public final short getZ() {
        return z;
    }

    public final short getY() {
        return y;
    }
    /**
     * Narrows each int to short by casting, so values outside -32768..32767 wrap; for example
     * 40000 becomes -25536.
     */
    public Triangle(int x,int y,int z){
        this((short)x,(short)y,(short)z);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Triangle)) return false;

        Triangle AdErrorInfo = (Triangle) other;
        if (x != AdErrorInfo.x) return false;
        if (y != AdErrorInfo.y) return false;
        if (z != AdErrorInfo.z) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The shorts widen to int before the arithmetic, so (1, 2, 3) hashes to (31 + 2) * 31 + 3
        // = 1026.
        return ((x * 31 + y) * 31) + z;
    }
}
