package app.feature.home.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.core.main.base.repo.home.RefreshableTagPage;
import app.core.module.common.template.ui.presenter.TemplatePagedFeedPresenter;
import app.feed.module.ui.template.TemplateFeedFragment;

/** The home header's play page: the template feed (TemplateFeedFragment) of every template. */
public final class ContentFragment extends Fragment implements RefreshableTagPage {
    public static final String FEED_TAG = "template_feed";

    public LoadStateCallback callback;

    public final void setCallback(LoadStateCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(View.generateViewId());
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentByTag(FEED_TAG) == null) {
            getChildFragmentManager().beginTransaction().replace(view.getId(), new TemplateFeedFragment(), FEED_TAG).commitNow();
        }
    }

    /** The feed inside, once the view exists. */
    public final TemplateFeedFragment getFeedFragment() {
        Fragment fragment = isAdded() ? getChildFragmentManager().findFragmentByTag(FEED_TAG) : null;
        return fragment instanceof TemplateFeedFragment ? (TemplateFeedFragment) fragment : null;
    }

    /** The feed reads its first part again. */
    public final void refreshData() {
        TemplateFeedFragment feed = getFeedFragment();
        TemplatePagedFeedPresenter presenter = feed == null ? null : TemplateFeedFragment.getFeedPresenter(feed);
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void refresh() {
        refreshData();
    }
}
