package app.ads.camera.module.ui.edit.head.listener;

import app.ads.camera.module.feed.bean.data.template.HeadTemplateItem;

/** Hears the template head list: a template picked. */
public interface RemoveWatermarkDialog {
    void onTemplateSelected(HeadTemplateItem template);
}
