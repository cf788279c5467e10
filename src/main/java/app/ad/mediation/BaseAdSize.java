/*
 * Holds four ints fixed at construction. They can be read by position or through the native
 * loader's named getters, and both kinds return the same fields.
 */
package app.ad.mediation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseAdSize {
    public final int first;
    public final int fourth;
    public final int second;
    public final int third;

    /**
     * The argument order is ad count, style, width, height. A subclass calling super(1, 2, 640,
     * 360) gets getWidth 640 and getHeight 360.
     */
    public BaseAdSize(int first2, int second2, int third2, int fourth2) {
        this.first = first2;
        this.second = second2;
        this.third = third2;
        this.fourth = fourth2;
    }

    /**
     * The marker is ignored; this only forwards to the four-int constructor.
     */
    public /* synthetic */ BaseAdSize(int x0, int x1, int x2, int x3, DefaultConstructorMarker constructorMarker) {
        this(x0, x1, x2, x3);
    }

    public final int first() {
        return this.first;
    }

    public final int second() {
        return this.second;
    }

    public final int third() {
        return this.third;
    }

    public final int fourth() {
        return this.fourth;
    }
    /** As the native loader reads a slot's picture: ads asked for, style, width and height. */
    public final int getAdCount() {
        return first;
    }

    public final int getStyleType() {
        return second;
    }

    public final int getWidth() {
        return third;
    }

    public final int getHeight() {
        return fourth;
    }
}
