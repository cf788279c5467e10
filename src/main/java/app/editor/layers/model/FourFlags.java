/*
 * Mutable holder of four independent booleans. Each flag is reachable both as a public field and
 * through a getter and setter pair, so either route changes the same state. No check ties the
 * flags to each other.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FourFlags  {

    public boolean first;
    public boolean second;
    public boolean third;
    public boolean fourth;

    public FourFlags(boolean first, boolean second, boolean third, boolean fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final boolean getFourth() {
        return this.fourth;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }


    public final boolean getSecond() {
        return this.second;
    }

    public final void setSecond(boolean second) {
        this.second = second;
    }

    public final boolean getThird() {
        return this.third;
    }

    public final void setThird(boolean third) {
        this.third = third;
    }

    public final void setFourth(boolean fourth) {
        this.fourth = fourth;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with false
    public FourFlags(boolean first, boolean second, boolean third, boolean fourth, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 sets bits 1 and 4, so first and third become false while second and
        // fourth keep the passed values. ToggleLabels uses mask 15 to clear all four.
        this((mask & 1) != 0 ? false : first, (mask & 2) != 0 ? false : second, (mask & 4) != 0 ? false : third, (mask & 8) != 0 ? false : fourth);
    }
}
