package ads.inland.mediation.request;

/**
 * Adds dismissal to the base click and shown callbacks.
 */
public interface AdDismissListener extends BaseAdListener {
    void onAdDismissed();

    /** The ad made its impression: the same as {@link #onAdShown()}. */
    default void onAdImpressed() {
        onAdShown();
    }

    /** The ad was shown: the same as {@link #onAdShown()}. */
    default void onAdShow() {
        onAdShown();
    }
}
