package ads.sdk.mediation.core;

/** One ad request of a placement: its ad unit, placement, source and how long it may take. */
public interface AdLoadRequest {
    String getAdId();

    String getPlacement();

    String getSourceId();

    /** The load's time limit in milliseconds; null for none. */
    Long getTimeoutMillis();

    /** When the request began ({@link app.image.core.ElapsedClock} time). */
    long getTimeout();
}
