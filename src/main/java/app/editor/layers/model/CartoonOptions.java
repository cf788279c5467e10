/*
 * Holds the inherited flag plus one more boolean, enabled, both settable after construction;
 * FilterSettings builds its default with mask 3.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CartoonOptions extends FlagBase {

    public boolean enabled;

    // Each set bit of mask replaces the matching parameter with its default value.
    public CartoonOptions(boolean flag, boolean enabled, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers flag and bit 2 covers enabled, so mask 2 keeps the given flag and forces
        // enabled to false.
        this((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? false : enabled);
    }

    public CartoonOptions(boolean flag, boolean enabled) {
        super(flag);
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean flag) {
        this.enabled = flag;
    }
}
