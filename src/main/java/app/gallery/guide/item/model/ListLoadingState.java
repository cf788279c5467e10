package app.gallery.guide.item.model;

/**
 * Loading states for a list or footer view.
 */
public enum ListLoadingState {
    NORMAL,
    BIG_LOADING,
    SMALL_LOADING,
    LOADING_COMPLETE,
    HIDE_LOADING
}
