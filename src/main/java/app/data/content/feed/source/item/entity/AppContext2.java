package app.data.content.feed.source.item.entity;

import java.util.List;

/** A page of feed items and whether more follow. */
public class AppContext2 {
    public final boolean hasMore;
    public final List list;

    public AppContext2(boolean hasMore, List list) {
        this.hasMore = hasMore;
        this.list = list;
    }

    public List getList() {
        return list;
    }
}
