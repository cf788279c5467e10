package app.banner.feed;

/** One entry of a loaded list page. */
public interface ListItem {
}
