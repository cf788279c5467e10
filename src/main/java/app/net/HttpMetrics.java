package app.net;

/** The measurements of one request that a {@link NetworkException} records into. */
public class HttpMetrics {
}
