package app.main.core.feed.widget;

/** Told about the feed's items as the page shows and hides them (home/feed/track/EventTracker). */
public interface ItemCallback {
}
