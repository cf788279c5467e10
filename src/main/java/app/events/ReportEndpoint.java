package app.events;

/**
 * Endpoint contract: each subclass gives a host, a path and a port.
 */
public abstract class ReportEndpoint {
    public abstract String getHost();
    public abstract String getPath();
    public abstract int getPort();
}
