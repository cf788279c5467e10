package app.net;

/** Receives the network errors {@link net.monitor.ErrorReporter} is told about. */
public interface ReportHandler {
    void onError(String url, Throwable error);
}
