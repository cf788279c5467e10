/*
 * A mutable record of a sticker's enable flag, integer edges, padding and margin, with one getter
 * and one setter per field. Nothing checks that left stays below right or top below bottom. No
 * field is derived from another, so callers must keep the rectangle consistent themselves.
 */
package adjust;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StickerRect {
    public boolean enabled;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int padding;
    public int margin;

    public StickerRect(boolean enabled, int left, int top, int right, int bottom, int padding, int margin) {
        this.enabled = enabled;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.padding = padding;
        this.margin = margin;
    }

    // Default-argument constructor: each set bit in defaults replaces that parameter with false or 0.
    public StickerRect(boolean enabled, int left, int top, int right, int bottom, int padding, int margin, int defaults, DefaultConstructorMarker marker) {
        // For example, defaults = 96 (32 + 64) keeps the given flag and edges but zeroes the
        // padding and margin. defaults = 127 sets every bit, giving a disabled rectangle whose
        // values are all zero.
        this((defaults & 1) != 0 ? false : enabled, (defaults & 2) != 0 ? 0 : left, (defaults & 4) != 0 ? 0 : top, (defaults & 8) != 0 ? 0 : right, (defaults & 16) != 0 ? 0 : bottom, (defaults & 32) != 0 ? 0 : padding, (defaults & 64) != 0 ? 0 : margin);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    public final int getLeft() {
        return this.left;
    }

    public final void setLeft(int i) {
        this.left = i;
    }

    public final int getTop() {
        return this.top;
    }

    public final void setTop(int i) {
        this.top = i;
    }

    public final int getRight() {
        return this.right;
    }

    public final void setRight(int i) {
        this.right = i;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final void setBottom(int i) {
        this.bottom = i;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final void setPadding(int i) {
        this.padding = i;
    }

    public final int getMargin() {
        return this.margin;
    }

    public final void setMargin(int i) {
        this.margin = i;
    }
}
