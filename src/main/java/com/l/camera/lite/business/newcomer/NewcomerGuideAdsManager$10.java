package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.image.task.ImageTask;

/**
 * Given an image task, attaches the ad listener built from the captured callbacks and starts the
 * task.
 */
public final class NewcomerGuideAdsManager$10 extends Lambda implements Function1 {
    public final Function0<Unit> $onDismissed;
    public final String $adId;
    public final String $placement;
    public final long $loadTime;
    public final Function0<Unit> $onSkipped;
    public final Function0<Unit> $onAdSkipped;

    @Override
    public Object invoke(Object obj) {
        loadAd((ImageTask) obj);
        return Unit.INSTANCE;
    }

    public NewcomerGuideAdsManager$10(Function0<Unit> onDismissed, String adId, String placement, long loadTime,
            Function0<Unit> onSkipped, Function0<Unit> onAdSkipped) {
        this.$onDismissed = onDismissed;
        this.$adId = adId;
        this.$placement = placement;
        this.$loadTime = loadTime;
        this.$onSkipped = onSkipped;
        this.$onAdSkipped = onAdSkipped;
        // Fields are assigned before the super call, so they are set before the lambda base runs.
        super(1);
    }

    public final void loadAd(ImageTask imageTask) {
        imageTask.setListener(new NewcomerGuideAdsManager$10$1(this.$onDismissed, this.$adId, this.$placement, this.$loadTime, this.$onSkipped, this.$onAdSkipped));
        // Starts the task with its default argument, which is a null first parameter.
        ImageTask.start$default(imageTask, null, 1, null);
    }
}
