package ad.flow.sdk.core.reward.state;

/** Keeps when a reward ad was last dismissed. */
public final class DismissNotifier {
    public static final DismissNotifier INSTANCE = new DismissNotifier();

    /** Time of the last dismissal, 0 before any. */
    public volatile long lastDismissed;

    private DismissNotifier() {
    }

    public void notifyDismissed() {
        lastDismissed = System.currentTimeMillis();
    }
}
