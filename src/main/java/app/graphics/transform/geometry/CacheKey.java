package app.graphics.transform.geometry;

import kotlin.jvm.internal.Intrinsics;

public final class CacheKey{
    public final float width;

    public final float height;

    public CacheKey(float width, float height){
        this.width = width;
        this.height = height;
    }

    /** The size itself, as the bitmap request names it. */
    public final CacheKey getKey() {
        return this;
    }

    /**
     * The transform that fits a picture of this size into target by fit's mode: scaled to lie
     * inside it or to cover it, to its width or height, stretched, or left at its size; centred.
     */
    public final BufferHandle create(CacheKey target, FitConfig fit) {
        float sx = target.width / width;
        float sy = target.height / height;
        switch (fit.mode) {
            case aspectFillInside:
                sx = sy = Math.min(sx, sy);
                break;
            case aspectFillOutside:
                sx = sy = Math.max(sx, sy);
                break;
            case aspectFillWidth:
                sy = sx;
                break;
            case aspectFillHeight:
                sx = sy;
                break;
            case none:
                sx = sy = 1.0f;
                break;
            default:
                break;
        }
        return new BufferHandle(sx, 0.0f, 0.0f, sy, (target.width - width * sx) / 2, (target.height - height * sy) / 2);
    }

    public final float getHeight(){
        return height;
    }


    public final Rect2 toRect() {
        return new Rect2(0.0f, 0.0f, width, height);
    }

    @Override
    public boolean equals(Object o) {
        boolean x;
        if (this == o) {
            return true;
        } else {

            if (!(o instanceof CacheKey)) {
                return false;
            }
        }
        CacheKey size = (CacheKey)o;
        // Equality uses Float.compare while hashCode uses exact bit patterns, so two sizes that
        // count as equal can still have different hashes.
        x = Float.compare(width, size.width) == 0;
        if (!x) {
            return false;
        }
        x = Float.compare(height, size.height) == 0;
        return x;
    }

    @Override
    public int hashCode() {
        // Example: 0.0f and -0.0f have different bits and therefore give different hashes.
        return Float.floatToIntBits(width) * 31 + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }


    public final float getWidth(){
        return width;
    }
}
