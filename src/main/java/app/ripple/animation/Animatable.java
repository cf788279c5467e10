package app.ripple.animation;

import android.graphics.Canvas;

/**
 * An animation driven frame by frame by {@link AnimationManager}.
 */
public interface Animatable {

    /**
     * Currently running
     */
    boolean isActive();

    /**
     * Update the state of the animation.
     *
     * @param currentTime the current time.
     * @param delta time delta since the last frame.
     * @param canvas the canvas from {@link AnimationManager}.
     */
    void update(long currentTime, long delta, Canvas canvas);
}
