package app.feed.module.ui.template;

/** Told whether the home feed list is being scrolled or has come to rest. */
public interface FeedScrollStateListener {
    void onIdle();

    void onScrolling();
}
