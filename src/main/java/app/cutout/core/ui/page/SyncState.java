package app.cutout.core.ui.page;

import java.util.ArrayList;
import java.util.List;

import app.material.model.MaterialBean;

/** One page of templates in a pager. */
public final class SyncState {
    /** How many templates one page shows. */
    public static final int PAGE_SIZE = 4;

    private final List<MaterialBean> items = new ArrayList<>();

    public static int getPageSize() {
        return PAGE_SIZE;
    }

    public List<MaterialBean> getItems() {
        return items;
    }

    public void setItems(List<MaterialBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }
}
