package app.main.core.ui.home.feed.track;

/**
 * Lifecycle hooks for show, click and hide events.
 */
public interface FeedTrackListener {


    void onShow();

    void onClick();


    void onHide();
}
