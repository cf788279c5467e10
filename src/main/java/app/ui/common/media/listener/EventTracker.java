package app.ui.common.media.listener;

/**
 * Gives access to a context, a count and an PictureSource, plus cache and state clearing.
 */
public interface EventTracker {
    MediaCallbackRegistry getContext();
    int getCount();
    PictureSource getStyle();
    void clearCache();
    void reset();
}
