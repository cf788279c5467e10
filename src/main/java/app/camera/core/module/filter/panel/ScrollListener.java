package app.camera.core.module.filter.panel;

/**
 * Hears the filter panel's category list.
 */
public interface ScrollListener {

    /** A category was tapped: the list should scroll to position. */
    void onScroll(int position);

    /** The user touches the list. */
    void onIdle();

    /** The list settled on the category at position. */
    void onSettled(int position);
}
