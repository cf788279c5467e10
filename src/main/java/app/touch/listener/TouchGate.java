package app.touch.listener;

// Decides whether touch input is allowed.
public interface TouchGate {
    /**
     * Returns true when touch input may proceed.
     */
    boolean allow();
}
