package ads.inland.mediation.request;

/**
 * The listener of an ad that is no video: its events are handed on as they come, with no reward on
 * dismissal (see {@link RewardOnDismissActionHelper} for videos).
 */
public final class NoRewardActionHelper implements SelfRewardingAdListener {
    public final AdCallback callback;

    public NoRewardActionHelper(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdShown() {
        callback.onAdShown();
    }

    @Override
    public void onAdDismissed() {
        callback.onAdDismissed();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onVideoComplete() {
        callback.onVideoComplete();
    }
}
