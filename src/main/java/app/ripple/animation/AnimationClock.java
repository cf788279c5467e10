package app.ripple.animation;

/**
 * The time source of {@link AnimationManager}, in milliseconds.
 */
public interface AnimationClock {
    long now();
}
