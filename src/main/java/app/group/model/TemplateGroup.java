package app.group.model;

import java.util.ArrayList;
import java.util.List;

import app.config.loader.model.TemplateListItem;

/** One tab of the template list: its tag, its emotion (category) id and its templates. */
public class TemplateGroup {
    public final String tag;
    public final Long emotionId;
    public final List<TemplateListItem> templates = new ArrayList<>();

    public TemplateGroup(String tag, long emotionId) {
        this.tag = tag;
        this.emotionId = emotionId;
    }

    public String getTag() {
        return tag;
    }

    public Long getEmotionId() {
        return emotionId;
    }

    public List<TemplateListItem> getTemplates() {
        return templates;
    }
}
