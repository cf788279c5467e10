package ads.inland.mediation.request;

/** Events of a shown splash ad. */
public interface RewardAdCallback {
    void onAdClicked();

    void onAdDisplayed();

    /** The user skipped the splash. */
    void onAdSkip();

    /** The splash's time is over. */
    void onAdTimeOver();

    /** A splash that grants a reward granted it. */
    default void onAdRewarded() {
    }
}
