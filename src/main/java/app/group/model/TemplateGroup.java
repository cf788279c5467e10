package app.group.model;

import java.util.ArrayList;
import java.util.List;

import app.config.loader.model.AppContext2;

/** One tab of the template list: its tag, its emotion (category) id and its templates. */
public class TemplateGroup {
    public final String tag;
    public final Long emotionId;
    public final List<AppContext2> templates = new ArrayList<>();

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

    public List<AppContext2> getTemplates() {
        return templates;
    }
}
