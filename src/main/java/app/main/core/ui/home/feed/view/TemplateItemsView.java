package app.main.core.ui.home.feed.view;

import java.util.List;

import app.core.module.common.data.template.bean.item.TemplateItem;

public interface TemplateItemsView extends HomeFeedView {
    /**
     * Accepts any list of TemplateItem subtypes, so typed lists need no copy.
     */
    void updateItems(List<? extends TemplateItem> list, boolean z);

}
