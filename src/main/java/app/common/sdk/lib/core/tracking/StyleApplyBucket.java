package app.common.sdk.lib.core.tracking;

/** The studio editor's queue of work to run once a chosen style is applied. */
public class StyleApplyBucket {
    public interface BucketNode {
        void execute();
    }
}
