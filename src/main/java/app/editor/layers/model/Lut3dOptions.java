/*
 * Holds the inherited flag and two more booleans, first and second, all settable after
 * construction; FilterSettings builds its default with mask 7.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Lut3dOptions extends FlagBase {

    public boolean first;

    public boolean second;

    // Each set bit of mask replaces the matching parameter with its default value.
    public Lut3dOptions(boolean flag, boolean first, boolean second, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers flag, 2 covers first and 4 covers second, so mask 6 keeps flag as given and
        // makes both others false.
        this((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? false : first, (mask & 4) != 0 ? false : second);
    }

    public Lut3dOptions(boolean flag, boolean first, boolean second) {
        super(flag);
        this.first = first;
        this.second = second;
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean flag) {
        this.first = flag;
    }

    public final boolean getSecond() {
        return this.second;
    }

    public final void setSecond(boolean flag) {
        this.second = flag;
    }
}
