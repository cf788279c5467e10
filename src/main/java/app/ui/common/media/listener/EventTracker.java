package app.ui.common.media.listener;

/**
 * Gives access to a context, a count and an PictureSource, plus cache and state clearing.
 */
public interface EventTracker {
    AppContext2 getContext();
    int getCount();
    PictureSource getStyle();
    void clearCache();
    void reset();
}
