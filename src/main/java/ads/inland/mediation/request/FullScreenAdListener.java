package ads.inland.mediation.request;

/**
 * Adds dismissal to the click and shown callbacks of BaseAdListener.
 */
public interface FullScreenAdListener extends BaseAdListener {
    void onAdDismissed();

    /** The ad was displayed: the same as {@link #onAdShown()}. */
    default void onAdDisplayed() {
        onAdShown();
    }

    /** The dialog ads' name for onAdShown. */
    default void onAdShow() {
        onAdShown();
    }
}
