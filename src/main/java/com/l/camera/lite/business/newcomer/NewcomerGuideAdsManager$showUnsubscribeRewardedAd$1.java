package com.l.camera.lite.business.newcomer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import runtime.jvm.internal.Preconditions2;

import app.image.core.Cancelable;

/**
 * Observer that, on the owner's destruction, closes the loading dialog and cancels the pending ad
 * request for the unsubscribe flow.
 */
public final class NewcomerGuideAdsManager$showUnsubscribeRewardedAd$1 implements LifecycleEventObserver {

    public final Cancelable cancelable;
    public final NewcomerGuideAdsManager.LoadingDialog dialog;
    public NewcomerGuideAdsManager$showUnsubscribeRewardedAd$1(NewcomerGuideAdsManager.LoadingDialog loadingdialog, Cancelable cancelable1) {
        dialog = loadingdialog;
        cancelable = cancelable1;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleowner, Lifecycle.Event event) {

        Preconditions2.checkNotNull(lifecycleowner, "source");
        Preconditions2.checkNotNull(event, "event");
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removed before cleanup so a later event cannot repeat the dismiss and cancel.
            lifecycleowner.getLifecycle().removeObserver(this);
            if(dialog.isShowing())
                dialog.dismiss();
            // Runs after the dialog is closed, so cancellation cannot leave a dialog on screen.
            cancelable.cancel();
        }
    }

}
