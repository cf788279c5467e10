package ad.flow.nativead.feed.item;

import ad.flow.nativead.feed.item.util.FeedItem;

/**
 * No rule links isReady to get or size; callers must check each.
 */
public interface FeedItemSource {
    FeedItem get();

    int size();

    boolean isReady();
}
