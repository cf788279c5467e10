package app.ads.camera.module.home.feed;

/** Hears the feed list's scrolling: it moves, or it has come to rest. */
public interface FeedScrollListener {
    void onIdle();

    void onScroll();
}
