package app.analytics.model;

/** How soon a queued event goes out: with the next batch, or at once. */
public enum DeliveryMode {
    NORMAL,
    URGENT
}
