package app.net.batch;

/** One request of a batch: where it goes and the body it sends. */
public abstract class ReportParams {
    public abstract String getPath();

    public abstract boolean isCompressed();

    public abstract byte[] toBytes();
}
