package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.mediation.interstitial.event.Layer2;

/**
 * Reports the ad event with the captured id, placement and load time, then runs the completion
 * callback.
 */
public final class NewcomerGuideAdsManager$5 extends Lambda implements Function0 {
    public final String $adId;
    public final String $placement;
    public final long $loadTime;
    public final Function0<Unit> $onComplete;

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        Layer2 layer2 = Layer2.instance;
        String str = this.$adId;
        // The ad id fills both the first and the third argument, matching the other report calls.
        layer2.reportEvent(str, this.$placement, str, this.$loadTime);
        this.$onComplete.invoke();
    }

    public NewcomerGuideAdsManager$5(String adId, String placement, long loadTime, Function0<Unit> onComplete) {
        this.$adId = adId;
        this.$placement = placement;
        this.$loadTime = loadTime;
        this.$onComplete = onComplete;
        super(0);
    }
}
