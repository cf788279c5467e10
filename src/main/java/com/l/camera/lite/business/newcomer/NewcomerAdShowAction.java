/*
 * Once an ad task is ready, dismisses the loading dialog, installs a show listener and starts the
 * ad. The supplied completion callback runs when the ad is dismissed or fails to show. Clicks and
 * impressions are ignored.
 */
package com.l.camera.lite.business.newcomer;

import app.ad.core.api.MediationAdShowListener;
import app.image.task.ImageTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin function object of arity one. invoke delegates to showAd and returns Unit, so an instance
 * can be passed wherever an (ImageTask) -> Unit callback is expected.
 */
public final class NewcomerAdShowAction extends Lambda<Unit> implements Function1<ImageTask, Unit> {
    public final NewcomerGuideAdsManager.LoadingDialog loadingDialog;
    public final Function0<Unit> onFinished;

    public NewcomerAdShowAction(NewcomerGuideAdsManager.LoadingDialog loadingDialog, Function0<Unit> task) {
        super(1);
        this.loadingDialog = loadingDialog;
        this.onFinished = task;
    }

    @Override
    public Unit invoke(ImageTask imageTask) {
        showAd(imageTask);
        return Unit.INSTANCE;
    }

    public final void showAd(ImageTask imageTask) {
        Intrinsics.checkNotNullParameter(imageTask, "ad");
        // The dialog is dismissed before the ad is started, so it is gone by the time the ad
        // appears.
        this.loadingDialog.dismiss();
        imageTask.setListener(new MediationAdShowListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdDismissed() {
                // Dismissal and failure both end in onFinished, so the caller's next step runs
                // whether or not the ad was shown.
                onFinished.invoke();
            }

            @Override
            public void onAdFailed() {
                onFinished.invoke();
            }

            @Override
            public void onAdImpression() {
            }
        });
        // Passes null for the optional argument with mask 1, so start uses its default.
        ImageTask.startDefault(imageTask, null, 1, null);
    }
}
