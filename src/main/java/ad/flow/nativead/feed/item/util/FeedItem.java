package ad.flow.nativead.feed.item.util;

/** The item that a feed {@link ad.flow.nativead.feed.item.FeedItemSource} source hands out. */
public final class FeedItem {
}
