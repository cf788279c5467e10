/*
 * Wraps a loading dialog and a completion callback as a no-argument Kotlin function: invoke()
 * dismisses the dialog, then runs the callback, and returns Unit. The unsubscribe rewarded-ad
 * request takes it as its last callback.
 */
package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the loading dialog, then reports ad completion to the caller.
 */
public final class DismissAndComplete extends Lambda implements Function0 {

    public final NewcomerGuideAdsManager.LoadingDialog dialog;
    public final Function0<Unit> onComplete;

    @Override
    public Object invoke() {
        dismissAndNotify();
        return Unit.INSTANCE;
    }

    public final void dismissAndNotify() {
        this.dialog.dismiss();
        this.onComplete.invoke();
    }

    public DismissAndComplete(NewcomerGuideAdsManager.LoadingDialog loadingDialog, Function0<Unit> callback) {
        super(0);
        this.dialog = loadingDialog;
        this.onComplete = callback;
    }

}
