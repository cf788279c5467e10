package com.l.camera.lite.business.newcomer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import runtime.jvm.internal.Preconditions2;

import app.image.core.Cancelable;

/**
 * Observer that ties a loading dialog and a pending ad request to the owner's lifecycle, so
 * neither outlives a destroyed screen.
 */
public final class NewcomerGuideAdsManager$showExperienceNewcomerBenefitsRewardedAd$1 implements LifecycleEventObserver {

    public final Cancelable cancelable;
    public final NewcomerGuideAdsManager.LoadingDialog dialog;
    public NewcomerGuideAdsManager$showExperienceNewcomerBenefitsRewardedAd$1(NewcomerGuideAdsManager.LoadingDialog loadingdialog, Cancelable cancelable1) {
        dialog = loadingdialog;
        cancelable = cancelable1;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleowner, Lifecycle.Event event) {

        Preconditions2.checkNotNull(lifecycleowner, "source");
        Preconditions2.checkNotNull(event, "event");
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Detaches first so this observer runs its cleanup at most once for this lifecycle.
            lifecycleowner.getLifecycle().removeObserver(this);
            // Dismisses only while showing, so a dialog already closed is not dismissed twice.
            if(dialog.isShowing())
                dialog.dismiss();
            // Cancels the pending work so its callbacks never reach the destroyed owner.
            cancelable.cancel();
        }
    }

}
