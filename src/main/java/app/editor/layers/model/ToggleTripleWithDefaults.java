/*
 * Same shape as TripleToggle, with a FlagBase base value plus mutable first and second booleans,
 * but final and with a default-arguments constructor.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToggleTripleWithDefaults extends FlagBase {
    public boolean first;
    public boolean second;

    // Default-arguments constructor: each set bit in mask replaces the matching argument with false
    public ToggleTripleWithDefaults(boolean base, boolean first, boolean second, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 makes first and second false and keeps base as passed. Since every
        // default is false, passing false with mask 0 gives the same state.
        this((mask & 1) != 0 ? false : base, (mask & 2) != 0 ? false : first, (mask & 4) != 0 ? false : second);
    }

    public final boolean getFirst() {
        return this.first;
    }

    public final void setFirst(boolean first) {
        this.first = first;
    }

    public final void setSecond(boolean second) {
        this.second = second;
    }

    public final boolean getSecond() {
        return this.second;
    }

    public ToggleTripleWithDefaults(boolean base, boolean first, boolean second) {
        super(base);
        this.first = first;
        this.second = second;
    }
}
