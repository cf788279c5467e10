package app.core.module.ui;

/**
 * Base of the presenters of the feed pages: it knows the page it serves while the page is alive
 * and takes the page's "try again".
 */
public abstract class BaseFeedPresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /** The page, or null once it is gone. */
    public final V getView() {
        return view;
    }

    /** The page asked to load again after a failure or an empty answer. */
    public abstract void onReload();
}
