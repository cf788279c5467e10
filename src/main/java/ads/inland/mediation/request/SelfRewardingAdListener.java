package ads.inland.mediation.request;

/**
 * The rewarded listener that {@link AdListenerFactory#createActionHelper} hands to a network ad: it is
 * told the shown, click, dismiss and video-complete events, and grants the reward itself (on
 * dismissal, for a video), so the network's own reward event needs no answer.
 */
public interface SelfRewardingAdListener extends RewardedAdListener {
    @Override
    default void onAdRewarded() {
    }
}
