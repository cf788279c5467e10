package app.ads.camera.module.cutout.presenter;

import app.ads.camera.module.material.remote.model.data.MakeHeadTemplate;

/** What the make-head template screen asks of its host: its confirm tap, the bound template, its showing. */
public interface MakeHeadTemplatePresenter {
    void onConfirm();

    void onBind(MakeHeadTemplate context);

    void onShow();
}
