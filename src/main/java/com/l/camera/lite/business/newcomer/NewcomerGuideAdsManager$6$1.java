package com.l.camera.lite.business.newcomer;

import app.mediation.interstitial.api.StringDecoder;

/**
 * A listener that ignores every ad callback, so a task using it gets no reaction to any outcome.
 */
public final class NewcomerGuideAdsManager$6$1 implements StringDecoder {
    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdSkipped() {
    }
}
