package ads.inland.mediation.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

import ads.inland.mediation.interstitial.RewardInfo;
import ads.inland.mediation.model.AdEvent;

/** The wrapper of a source that can't tell its video's end still hands on its reward and its events. */
public class NoVideoEndAdCallbackTest {

    @Test
    public void aRewardAndEventOfASourceWithoutVideoEndReachTheWrappedCallback() {
        AtomicInteger rewards = new AtomicInteger();
        AtomicInteger events = new AtomicInteger();
        NoVideoEndAdCallback wrapper = new NoVideoEndAdCallback(new AdCallback() {
            @Override
            public void onAdRewarded() {
                rewards.incrementAndGet();
            }

            @Override
            public void onAdEvent(AdEvent event) {
                events.incrementAndGet();
            }

            @Override
            public void onReward(RewardInfo rewardInfo) {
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
        wrapper.onAdRewarded();
        wrapper.onAdEvent(new AdEvent());
        assertEquals(1, rewards.get());
        assertEquals(1, events.get());
    }
}
