package app.data.core.base.common.model;

/** One layer of a feed item, as {@link ads.feed.adapter.RewardInfo} holds them. */
public class FeedItemLayer {
}
