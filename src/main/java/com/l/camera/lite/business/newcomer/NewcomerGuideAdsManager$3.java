package com.l.camera.lite.business.newcomer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismisses the loading dialog and then notifies the caller, in that order, so the dialog is gone
 * before any follow-up work runs.
 */
public final class NewcomerGuideAdsManager$3 extends Lambda implements Function0 {
    public final NewcomerGuideAdsManager.LoadingDialog $loadingDialog;
    public final Function0<Unit> $onDismissed;

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        this.$loadingDialog.dismiss();
        this.$onDismissed.invoke();
    }

    public NewcomerGuideAdsManager$3(NewcomerGuideAdsManager.LoadingDialog loadingDialog, Function0<Unit> onDismissed) {
        this.$loadingDialog = loadingDialog;
        this.$onDismissed = onDismissed;
        super(0);
    }
}
