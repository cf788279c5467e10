package app.data.content.feed.source.item.entity;

import java.util.List;

/** A page of feed items and whether more follow. */
public class FeedItemPage {
    public final boolean hasMore;
    public final List list;

    public FeedItemPage(boolean hasMore, List list) {
        this.hasMore = hasMore;
        this.list = list;
    }

    public List getList() {
        return list;
    }
}
