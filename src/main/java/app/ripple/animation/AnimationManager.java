package app.ripple.animation;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager for running animations.<br>
 * Runs the active {@link Animatable}s on each frame and forwards redraw
 * requests to the host {@link Invalidator}.
 */
public class AnimationManager implements Invalidator {
    public final List<Animatable> animations = new ArrayList<>();
    public final Invalidator invalidator;

    public final AnimationClock clock;

    public boolean invalidatePending = false;
    public boolean drawing = false;

    public long lastTime = 0;
    public long currentTime = 0;

    /**
     * Creates an animation manager with a reference to the {@link Invalidator}
     * that will be asked to redraw.
     */
    public AnimationManager(final Invalidator invalidator,
            final AnimationClock clock) {
        this.invalidator = invalidator;
        this.clock = clock;
    }

    /**
     * Notifies the animation manager of an invalidation.
     */
    @Override
    public void invalidate() {
        // Only the first invalidation between frames reaches the host, so repeated requests during
        // a frame or while a redraw is pending do not post extra redraws.
        if (!drawing && !invalidatePending) {
            invalidator.invalidate();
            // Stamping the request time makes the first frame's delta the time spent waiting for
            // the redraw.
            lastTime = clock.now();
        }
        // Set even while drawing, so draw() sees that some animation asked for another frame.
        invalidatePending = true;
    }

    /**
     * Executes on the animation frame for all active animations.
     */
    public void draw(final Canvas canvas) {
        drawing = true;
        // Cleared before the animations run, so any invalidate() they call marks the next frame as
        // wanted.
        invalidatePending = false;
        currentTime = clock.now();
        // A lastTime of zero or -1 means no frame is running, so the first frame gets a delta of 0
        // rather than the whole idle gap.
        if (lastTime <= 0) {
            lastTime = currentTime;
        }
        final long delta = currentTime - lastTime;
        lastTime = currentTime;

        for (final Animatable animation : animations) {
            if (animation.isActive()) animation.update(currentTime, delta, canvas);
        }
        if (invalidatePending) invalidator.invalidate();
        else lastTime = -1L;
        drawing = false;
    }

    /**
     * Gets the frame time while drawing, the last frame time while a redraw
     * is pending, and the clock's current time otherwise.
     *
     * @return relative time
     */
    public long getTime() {
        if (drawing) {
            return currentTime;
        } else if (invalidatePending) {
            return lastTime;
        } else {
            return clock.now();
        }
    }
}
