package app.ripple.animation;

/**
 * The time source of {@link AdStyle}, in milliseconds.
 */
public interface AnimationClock {
    long now();
}
