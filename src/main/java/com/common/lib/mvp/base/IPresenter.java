package com.common.lib.mvp.base;

import app.ui.loading.overlay.Attachment;

/** A presenter: bound to its screen (an {@code OverlayHost}) through {@code BaseActivity.addAttachment}. */
public interface IPresenter extends Attachment {
}
