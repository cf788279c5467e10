package ads.feed.adapter;

/** One loaded ad handed to a list page beside its data items. */
public class AdList {
}
