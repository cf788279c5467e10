package app.ads.camera.module.template.list;

import android.content.Context;

import app.widget.TemplateDetailActivity;

/** Opens the pages of the template list. */
public final class TemplateNavigator {
    private TemplateNavigator() {
    }

    /** The detail page of one template. */
    public static void launchDetail(Context context, String title, String templateId, String cover) {
        TemplateDetailActivity.start(context, title, templateId, cover);
    }
}
