/*
 * Draws a circle each frame whose radius comes from an animator and whose alpha follows a state
 * machine. Each update first advances the animator by the frame delta, then moves the state on
 * with the current time. Enter turns active after the enter duration, active turns to fade-out
 * once the animator stops, and fade-out or hard stop turn inactive after their own durations.
 */
package app.ripple.animation;

import android.graphics.Canvas;
import android.graphics.Paint;

public class RippleCircle extends BaseFocusCircle {

    public RippleCircle(Invalidator invalidator, Paint paint, float x, float y) {
        super(invalidator, paint, x, y);
    }

    /**
     * The checks run in sequence without else, so one call can go from enter to active to fade-out
     * when the animator has already stopped, and the fade then starts at this time.
     */
    public final void updateState(long time) {
        if (state == State.STATE_INACTIVE) return;

        if (state == State.STATE_ENTER) {
            if (time > enterTime + enterDuration) state = State.STATE_ACTIVE;
        }

        if (state == State.STATE_ACTIVE) {
            if (!animator.isRunning()) {
                state = State.STATE_FADE_OUT;
                fadeStartTime = time;
            }
        }

        if (state == State.STATE_FADE_OUT) {
            if (time > fadeStartTime + fadeDuration) state = State.STATE_INACTIVE;
        }

        if (state == State.STATE_HARD_STOP) {
            // Deactivate after roughly four frames in the hard stop state
            float maxHardStopTime = 4 * 16.f;
            if (time > hardStopTime + maxHardStopTime) state = State.STATE_INACTIVE;
        }
    }

    @Override
    public void update(long currentTime, long delta, Canvas canvas) {
        float radius = animator.update(delta);
        updateState(currentTime);

        // An inactive circle draws nothing and stops requesting frames, which lets AnimationManager go
        // idle.
        if (!isActive()) return;
        invalidator.invalidate();

        int alpha;
        if (state == State.STATE_ENTER) {
            // Fade in while entering
            float rawAlpha = Interpolations.progress(currentTime, enterTime, enterDuration);
            // The raw enter progress is remapped by alphaScale before it picks an alpha from 0 to
            // 255.
            alpha = (int) Interpolations.lerp(0, 255, alphaScale.scale(rawAlpha));
        } else if (state == State.STATE_FADE_OUT) {
            // The animator has completed, so just fade out
            float rawAlpha = Interpolations.progress(currentTime, fadeStartTime, fadeDuration);
            float scaledAlpha = interpolator.inverse(rawAlpha);
            alpha = (int) Interpolations.lerp(255, 0, scaledAlpha);
        } else if (state == State.STATE_HARD_STOP) {
            // 64 ms equals the 4 * 16 limit in updateState, so progress reaches 1 as the circle
            // turns inactive.
            float maxHardStopTime = 64.f;
            float rawAlpha = Interpolations.progress(currentTime, hardStopTime, maxHardStopTime);
            float scaledAlpha = interpolator.inverse(rawAlpha);
            alpha = (int) Interpolations.lerp(255, 0, scaledAlpha);
        } else if (state == State.STATE_INACTIVE) {
            alpha = 0;
        } else {
            alpha = 255;
        }

        paint.setAlpha(alpha);
        canvas.drawCircle(getCenterX(), getCenterY(), radius, paint);
    }
}
