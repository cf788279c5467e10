package app.net;

public interface HttpMetricsRecorder {
    /**
     * Takes the metrics object and records something into it.
     */
    void apply(HttpMetrics metrics);
}
