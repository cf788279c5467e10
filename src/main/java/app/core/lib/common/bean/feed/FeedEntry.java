package app.core.lib.common.bean.feed;

import app.camera.core.feature.material.data.remote.model.TemplateItem;

/** One entry of the template feed: a template of the template server's list. */
public class FeedEntry {
    public final TemplateItem template;

    public FeedEntry(TemplateItem template) {
        this.template = template;
    }
}
