package app.data.core.base.common.model;

/** One layer of a feed item, as {@link ads.feed.adapter.FeedItemLayers} holds them. */
public class FeedItemLayer {
}
