package ad.flow.sdk.core.reward;

import ad.interstitial.Request2;

/** The primary ad callback's default handling of its request: nothing is done with it. */
public final class Callback2Defaults {
    private Callback2Defaults() {
    }

    public static void onRequest(RewardPrimaryAdLoader.Callback2 callback, Request2 request) {
    }
}
