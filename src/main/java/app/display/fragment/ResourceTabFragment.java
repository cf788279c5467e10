package app.display.fragment;

/**
 * Base of a resource tab page: loads its first page when its view is first made (through
 * {@link #onLoadMore}), and counts as on screen while the lazy-load base has it resumed and visible.
 */
public abstract class ResourceTabFragment extends LazyLoadFragment {

    /** Loads the tab's next page of resources. */
    public abstract void onLoadMore();

    @Override
    public void loadData() {
        onLoadMore();
    }

    public final boolean isTabVisible() {
        return isVisibleResumed();
    }
}
