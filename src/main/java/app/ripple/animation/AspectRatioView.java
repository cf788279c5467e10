/*
 * Contract for a view that takes an aspect ratio, shows, hides, resets and hit-tests points.
 */
package app.ripple.animation;

import app.widget.size.cache.model.AspectRatio;

public interface AspectRatioView {
    void setAspectRatio(AspectRatio aspectRatio);

    void show();

    boolean hitTest(float x, float y);

    void hide();

    void reset();
}
