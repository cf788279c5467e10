package app.lib.base.core.common.queue;

/** Work posted to the studio editor's queue. */
public final class Bucket {
    private Bucket() {
    }

    public interface BucketNode {
        void run();
    }
}
