package app.net;

/** The measurements of one request that a {@link HttpMetricsRecorder} records into. */
public class HttpMetrics {
}
