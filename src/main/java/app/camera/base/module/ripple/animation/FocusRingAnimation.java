package app.camera.base.module.ripple.animation;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.ripple.animation.Interpolations;
import app.ripple.animation.Invalidator;
import app.ripple.animation.BaseFocusCircle;

/**
 * The focus ring at a touched point: it grows to its radius, stays while focusing, and fades out
 * when handed over or stopped.
 */
public class FocusRingAnimation extends BaseFocusCircle {

    public FocusRingAnimation(Invalidator invalidator, Paint paint, float duration) {
        super(invalidator, paint, duration, duration);
    }

    @Override
    public void update(long currentTime, long delta, Canvas canvas) {
        float radius = animator.update(delta);
        if (state == State.STATE_ENTER && currentTime > enterTime + enterDuration) {
            state = State.STATE_ACTIVE;
        }
        if (state == State.STATE_FADE_OUT && currentTime > fadeStartTime + fadeDuration) {
            state = State.STATE_INACTIVE;
        }
        if (state == State.STATE_HARD_STOP && currentTime > hardStopTime + 64f) {
            state = State.STATE_INACTIVE;
        }
        if (!isActive()) return;
        invalidator.invalidate();

        float fraction;
        if (state == State.STATE_ENTER) {
            fraction = alphaScale.scale(Interpolations.progress(currentTime, enterTime, enterDuration));
        } else if (state == State.STATE_FADE_OUT) {
            fraction = 1 - Interpolations.progress(currentTime, fadeStartTime, fadeDuration);
        } else if (state == State.STATE_HARD_STOP) {
            fraction = 1 - Interpolations.progress(currentTime, hardStopTime, 64f);
        } else {
            fraction = 1;
        }
        paint.setAlpha((int) Interpolations.lerp(0, 255, Math.max(0, Math.min(1, fraction))));
        canvas.drawCircle(getCenterX(), getCenterY(), radius, paint);
    }
}
