package com.l.camera.lite.business.newcomer;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import ColorFilterFactory.common.ActivityHolder.util.ScreenMetrics;

import kotlin.jvm.internal.Ref;

public final class NewcomerGuideAdsManager$10$1$2_ implements Runnable {
    public final Ref.ObjectRef holder;
    public final ViewGroup container;

    // Slides the hint view back out to the left edge.
    @Override
    public final void run() {
        // The end value is minus the full screen width, not the view's width, so the hint always
        // ends fully off screen whatever its measured size.
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.element, "translationX", new float[]{0.0f, (float) (-ScreenMetrics.getWidth())});
        animator.setDuration(3000);
        animator.setInterpolator(new AccelerateInterpolator());
        // The listener takes the container and holder so the hint can be dealt with once the
        // slide-out ends.
        animator.addListener(new NewcomerGuideAdsManager$10$1$1_(container, holder));
        animator.start();
    }

    public NewcomerGuideAdsManager$10$1$2_(Ref.ObjectRef valueHolder, ViewGroup viewGroup) {
        this.holder = valueHolder;
        this.container = viewGroup;
    }
}
