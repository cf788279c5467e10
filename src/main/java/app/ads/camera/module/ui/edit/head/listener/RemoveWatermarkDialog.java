package app.ads.camera.module.ui.edit.head.listener;

import app.ads.camera.module.feed.bean.data.template.AppContext2;

/** Hears the template head list: a template picked. */
public interface RemoveWatermarkDialog {
    void onTemplateSelected(AppContext2 template);
}
