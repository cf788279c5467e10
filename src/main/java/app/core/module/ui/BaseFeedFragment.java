package app.core.module.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base of the feed pages: the page picks its layout in {@link #onPageCreated} (setContentLayout
 * inflates it into the page), binds its presenter, and hands the load-state view's "try again"
 * to that presenter.
 */
public abstract class BaseFeedFragment extends Fragment {
    private FrameLayout contentView;
    private LayoutInflater inflater;
    private BaseFeedPresenter<?> presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.contentView = new FrameLayout(inflater.getContext());
        onPageCreated(savedInstanceState);
        return contentView;
    }

    /** Builds the page; called while its view is made. */
    public void onPageCreated(Bundle savedInstanceState) {
    }

    /** Inflates the layout as the page's content, replacing any earlier one. */
    public final void setContentLayout(int layoutId) {
        if (contentView == null) {
            return;
        }
        contentView.removeAllViews();
        inflater.inflate(layoutId, contentView, true);
    }

    /** The presenter serves this page until the page is destroyed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void bindPresenter(BaseFeedPresenter<?> presenter) {
        this.presenter = presenter;
        ((BaseFeedPresenter) presenter).attachView(this);
    }

    /** The page is on screen in a living activity, so results may be shown on it. */
    public final boolean isPageActive() {
        Activity activity = getActivity();
        return isAdded() && !isDetached() && getView() != null && activity != null && !activity.isFinishing();
    }

    /** Whether the page's list can still scroll up. */
    public boolean canScrollVertically() {
        return false;
    }

    /** "Try again" of the page's load-state view. */
    public void onReload() {
        BaseFeedPresenter<?> bound = presenter;
        if (bound != null) {
            bound.onReload();
        }
    }

    @Override
    public void onDestroy() {
        BaseFeedPresenter<?> bound = presenter;
        if (bound != null) {
            bound.detachView();
        }
        presenter = null;
        super.onDestroy();
    }
}
