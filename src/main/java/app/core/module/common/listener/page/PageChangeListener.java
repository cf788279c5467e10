package app.core.module.common.listener.page;

/** Told which page of a paged row (e.g. a banner) is now shown. */
public interface PageChangeListener {
    void onPageChanged(int selectedPosition);
}
