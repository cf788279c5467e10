package app.net;

public interface NetworkException {
    /**
     * Takes the metrics object and records something into it.
     */
    void apply(HttpMetrics metrics);
}
