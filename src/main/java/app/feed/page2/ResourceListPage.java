package app.feed.page2;

import java.util.ArrayList;
import java.util.List;

/** One page of a resource list answer: its items. */
public final class ResourceListPage {
    public final List<Object> items = new ArrayList<>();

    /** The number of items on the page. */
    public int count() {
        return items.size();
    }
}
