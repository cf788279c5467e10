package app.ripple.animation;

/**
 * An easing curve on [0, 1]: {@link #interpolation(float)} maps progress to the eased value and
 * {@link #inverse(float)} maps it back.
 */
public interface EasingCurve {
    float interpolation(float input);

    float inverse(float input);
}
