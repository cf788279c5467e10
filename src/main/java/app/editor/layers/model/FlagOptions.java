/*
 * Extends PictureOptions with a mutable flag that is held only in this class. The parent receives
 * base, first and second, plus a fixed false and the number 8, so flag never reaches the parent.
 */
package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FlagOptions extends PictureOptions {
    public boolean flag;

    public FlagOptions(boolean base, boolean first, boolean second, boolean flag) {
        super(base, first, second, false, 8, null);
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    // Default-arguments constructor: each set bit in mask replaces the matching argument with false
    public FlagOptions(boolean base, boolean first, boolean second, boolean flag, int mask, DefaultConstructorMarker marker) {
        // Example: mask 9 sets bits 1 and 8, so base and flag become false.
        this((mask & 1) != 0 ? false : base, (mask & 2) != 0 ? false : first, (mask & 4) != 0 ? false : second, (mask & 8) != 0 ? false : flag);
    }
}
