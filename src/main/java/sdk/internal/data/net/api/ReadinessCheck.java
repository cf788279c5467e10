package sdk.internal.data.net.api;

/**
 * Callers can query through isReady whether the implementation is ready.
 */
public interface ReadinessCheck {
    boolean isReady();
}
