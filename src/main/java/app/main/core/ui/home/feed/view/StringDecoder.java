package app.main.core.ui.home.feed.view;

import java.util.List;

import app.main.core.ui.template.view.tag.feed.TemplateItem;

public interface StringDecoder extends CutoutSticker {
    /**
     * Accepts any list of TemplateItem subtypes, so typed lists need no copy.
     */
    void updateItems(List<? extends TemplateItem> list, boolean z);

}
