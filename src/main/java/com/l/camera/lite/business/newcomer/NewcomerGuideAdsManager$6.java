package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.mediation.interstitial.api.task2.DownloadTask;

/**
 * Starts a download task with a listener that ignores all events. It is a stateless singleton, so
 * one instance is shared.
 */
public final class NewcomerGuideAdsManager$6 extends Lambda implements Function1 {
    public static final NewcomerGuideAdsManager$6 INSTANCE = new NewcomerGuideAdsManager$6();

    @Override
    public Object invoke(Object obj) {
        load((DownloadTask) obj);
        return Unit.INSTANCE;
    }

    public final void load(DownloadTask downloadTask) {
        // The listener must be set before start so the task never runs without one.
        downloadTask.setListener(new NewcomerGuideAdsManager$6$1());
        downloadTask.start();
    }

    public NewcomerGuideAdsManager$6() {
        super(1);
    }
}
