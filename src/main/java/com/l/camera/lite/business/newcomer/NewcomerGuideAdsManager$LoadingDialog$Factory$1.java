package com.l.camera.lite.business.newcomer;

import app.loading.view.LoadingDialog;

/**
 * Adapts the loading view's dialog to the manager's dialog interface by forwarding each call
 * unchanged.
 */
public final class NewcomerGuideAdsManager$LoadingDialog$Factory$1 implements NewcomerGuideAdsManager.LoadingDialog {

    public NewcomerGuideAdsManager$LoadingDialog$Factory$1(LoadingDialog loadingdialog) {
        dialog = loadingdialog;
    }

    @Override
    public void dismiss() {
       dialog.dismiss();
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void show() {
        dialog.show();
    }

    public final LoadingDialog dialog;
}
