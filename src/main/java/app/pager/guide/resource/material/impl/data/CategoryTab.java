package app.pager.guide.resource.material.impl.data;

import java.util.ArrayList;

import app.pager.guide.resource.material.impl.item.data.StoreTabTopic;
import app.store.core.module.material.data.category.MaterialStoreCategory;

/** A tab of the gallery page: an album, its id and name, with its topics. */
public class CategoryTab extends MaterialStoreCategory {
    public final ArrayList<StoreTabTopic> topics;

    public CategoryTab(int id, String name, ArrayList<StoreTabTopic> topics) {
        super(id, name, name);
        this.topics = topics;
    }
}
