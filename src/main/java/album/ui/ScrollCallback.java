package album.ui;

/**
 * onScrollEnd follows a run of onScroll calls with page positions.
 */
public interface ScrollCallback {
    default void onScroll(int position) {
    }
    default void onScrollEnd() {
    }

    /** The album list presenter's generation: a tapped item and the list's load. */
    default void onItemClick(int position) {
    }
    default void loadPictures() {
    }

    /** The album photo grid's generation: the load when its page resumes, the position loaded. */
    default void onResumeLoad() {
        loadPictures();
    }
    default void scrollTo(int position) {
        onScroll(position);
    }
}
