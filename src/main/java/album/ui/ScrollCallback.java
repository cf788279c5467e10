package album.ui;

/**
 * onScrollEnd follows a run of onScroll calls with page positions.
 */
public interface ScrollCallback {
    void onScroll(int position);
    void onScrollEnd();
}
