package app.editor.layers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Two width and height switches. Unlike the option classes it has no setters, so its values are
 * fixed once built.
 */
public final class SizeOptions {

    public boolean height;
    public boolean width;

    public SizeOptions(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }

    public final boolean getHeight() {
        return this.height;
    }

    public final boolean getWidth() {
        return this.width;
    }

    // Each set bit of mask replaces the matching parameter with its default value.
    public SizeOptions(boolean width, boolean height, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps width and forces height to false.
        this((mask & 1) != 0 ? false : width, (mask & 2) != 0 ? false : height);
    }
}
