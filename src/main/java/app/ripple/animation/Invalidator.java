package app.ripple.animation;

/**
 * Receiver of redraw requests.
 */
public interface Invalidator {

    /**
     * Request a redraw.
     */
    void invalidate();
}
