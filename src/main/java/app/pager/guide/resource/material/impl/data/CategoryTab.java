package app.pager.guide.resource.material.impl.data;

import java.util.ArrayList;

import app.pager.guide.resource.material.impl.item.data.AdStyle;
import app.store.core.module.material.data.category.MaterialStoreCategory;

/** A tab of the gallery page: an album, its id and name, with its topics. */
public class CategoryTab extends MaterialStoreCategory {
    public final ArrayList<AdStyle> topics;

    public CategoryTab(int id, String name, ArrayList<AdStyle> topics) {
        super(id, name, name);
        this.topics = topics;
    }
}
