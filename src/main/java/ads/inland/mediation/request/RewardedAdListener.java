package ads.inland.mediation.request;

/**
 * Full-screen listener that also reports when a reward is earned.
 */
public interface RewardedAdListener extends FullScreenAdListener {
    void onAdRewarded();

    /** The rewarded video played to its end; listeners that follow the video override it. */
    default void onVideoComplete() {
    }
}
