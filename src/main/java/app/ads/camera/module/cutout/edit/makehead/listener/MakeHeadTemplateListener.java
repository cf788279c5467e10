package app.ads.camera.module.cutout.edit.makehead.listener;

import app.ads.camera.module.material.remote.model.data.MakeHeadTemplate;
import app.ads.camera.module.ui.edit.head.listener.RemoveWatermarkDialog;

/** Hears the make-head template list: a picked template is bound to the screen. */
public interface MakeHeadTemplateListener extends RemoveWatermarkDialog {
    void bindContext(MakeHeadTemplate context);

    @Override
    default void onTemplateSelected(app.ads.camera.module.feed.bean.data.template.HeadTemplateItem template) {
        bindContext(template);
    }
}
