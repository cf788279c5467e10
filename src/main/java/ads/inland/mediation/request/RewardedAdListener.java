package ads.inland.mediation.request;

/**
 * Full-screen listener that also reports when a reward is earned.
 */
public interface RewardedAdListener extends FullScreenAdListener {
    void onAdRewarded();
}
