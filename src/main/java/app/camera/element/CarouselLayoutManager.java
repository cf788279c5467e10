/*
 * Lays out the panel's elements in one horizontal row, left to right, and allows horizontal
 * scrolling depending on the panel's enabled state.
 */
package app.camera.element;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layout manager for {@link CameraElementPanel}
 */
public final class CarouselLayoutManager extends LinearLayoutManager {
    public final CameraElementPanel panel;

    public CarouselLayoutManager(Context context, CameraElementPanel panel) {
        super(context, HORIZONTAL, false);

        this.panel = panel;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolls only when the panel exists and its isEnabled() returns false; a null panel makes
        // areEqual compare null with false, which blocks scrolling.
        return Intrinsics.areEqual(panel == null? null : panel.isEnabled(), false);
    }
}
