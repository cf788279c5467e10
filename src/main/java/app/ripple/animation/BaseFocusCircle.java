package app.ripple.animation;

import android.graphics.Paint;

/**
 * Base of the focus circles drawn by {@link AnimationManager}: a circle at a centre whose radius is animated,
 * faded in while entering and faded out when it ends. {@link #update(long)} lets it fade out (the
 * view hands over to another circle), {@link #stop(long)} stops it at once (a short fade).
 */
public abstract class BaseFocusCircle implements Animatable {

    public enum State {
        STATE_INACTIVE,
        STATE_ENTER,
        STATE_ACTIVE,
        STATE_FADE_OUT,
        STATE_HARD_STOP
    }

    public final Invalidator invalidator;
    public final Paint paint;
    public final float enterDuration;
    public final float fadeDuration;
    public final RadiusAnimator animator;
    /** Maps the enter progress onto the alpha fraction. */
    public final LinearScale alphaScale = new LinearScale(0, 1, 0, 1);
    public final EasingCurve interpolator = EasingPresets.STANDARD;

    public State state = State.STATE_INACTIVE;
    public long enterTime;
    public long fadeStartTime;
    public long hardStopTime;
    public float centerX;
    public float centerY;

    public BaseFocusCircle(Invalidator invalidator, Paint paint, float enterDuration, float fadeDuration) {
        this.invalidator = invalidator;
        this.paint = paint;
        this.enterDuration = enterDuration;
        this.fadeDuration = fadeDuration;
        this.animator = new RadiusAnimator(interpolator);
    }

    @Override
    public boolean isActive() {
        return state != State.STATE_INACTIVE;
    }

    /** Fading out after its animation ended or it was handed over. */
    public boolean isFinished() {
        return state == State.STATE_FADE_OUT;
    }

    public boolean isStopped() {
        return state == State.STATE_HARD_STOP;
    }

    /** Enters at {@code time}, the radius growing from {@code from} to {@code to}. */
    public void start(long time, float from, float to) {
        animator.start(from, to, enterDuration);
        enterTime = time;
        state = State.STATE_ENTER;
        invalidator.invalidate();
    }

    /** Animates the radius from where it stands to {@code radius}. */
    public void setRadius(long time, float radius) {
        animator.start(animator.value, radius, enterDuration);
        invalidator.invalidate();
    }

    /** Fades out from {@code time}. */
    public void update(long time) {
        if (state == State.STATE_INACTIVE || state == State.STATE_FADE_OUT) return;
        state = State.STATE_FADE_OUT;
        fadeStartTime = time;
        invalidator.invalidate();
    }

    /** Stops at {@code time}: a short fade, whatever state it was in. */
    public void stop(long time) {
        if (state == State.STATE_INACTIVE) return;
        state = State.STATE_HARD_STOP;
        hardStopTime = time;
        invalidator.invalidate();
    }

    public void reset() {
        state = State.STATE_INACTIVE;
    }

    public void setX(int x) {
        centerX = x;
    }

    public void setY(int y) {
        centerY = y;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    /** Eases a radius from one value to another over a duration, advanced by frame deltas. */
    public static final class RadiusAnimator {
        public final EasingCurve curve;
        public float from;
        public float to;
        public float duration;
        public float elapsed;
        public float value;

        public RadiusAnimator(EasingCurve curve) {
            this.curve = curve;
        }

        public void start(float from, float to, float duration) {
            this.from = from;
            this.to = to;
            this.duration = duration;
            this.elapsed = 0;
            this.value = from;
        }

        public boolean isRunning() {
            return elapsed < duration;
        }

        /** Advances by {@code delta} ms and returns the radius. */
        public float update(long delta) {
            elapsed = Math.min(duration, elapsed + delta);
            float fraction = duration > 0 ? elapsed / duration : 1f;
            value = Interpolations.lerp(from, to, curve.interpolation(fraction));
            return value;
        }
    }
}
