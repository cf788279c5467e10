package ads.inland.mediation.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import ads.inland.mediation.interstitial.RewardInfo;

/** The wrapped callback hears the reward once, when the ad is dismissed. */
public class ForwardingVideoAdListenerTest {

    @Test
    public void aRewardReportedBeforeDismissalReachesTheDelegateOnce() {
        AtomicInteger rewards = new AtomicInteger();
        ForwardingVideoAdListener listener = new ForwardingVideoAdListener(new AdCallback() {
            @Override
            public void onAdRewarded() {
                rewards.incrementAndGet();
            }

            @Override
            public void onReward(RewardInfo rewardInfo) {
                rewards.incrementAndGet();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }
        });
        listener.onReward(new RewardInfo());
        listener.onAdDismissed();
        assertEquals(1, rewards.get());
    }
}
