package app.card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mmxjandroid.txcameracts.R;

import java.util.List;

import app.ad.util.PlacementItem;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.cache.storage.NewcomerCache;
import app.common.camera.template.page.TagListPage;
import app.feed.module.ui.template.TemplateFeedFragment;
import app.home.template.presenter.loader.DownloadTask;
import app.home.template.view.NetworkException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home tab's page: the template tags and the template feed. The first commit's template home
 * presenter (home/template/presenter/loader/DownloadTask) fills it; each time it is shown it tells
 * its listener whether the user is still a newcomer, so the tab bar can show the newcomer offer.
 * The operation placements (banners, top tags, ...) have no items here (AdPlacementUtils).
 */
public final class AbstractAdLoader extends Fragment implements NetworkException {
    public static final String FEED_TAG = "template_feed";

    public Function1<? super Boolean, Unit> listener;
    public DownloadTask presenter;

    public final void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.start_home_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(FEED_TAG) == null) {
            fm.beginTransaction().replace(R.id.start_home_feed_container, new TemplateFeedFragment(), FEED_TAG).commitNow();
        }
        presenter = new DownloadTask();
        presenter.bind(this);
        presenter.loadTagList();
        presenter.refreshAll(true);
    }

    /** The feed page inside, once the view exists. */
    public final TemplateFeedFragment getFeedFragment() {
        Fragment fragment = isAdded() ? getChildFragmentManager().findFragmentByTag(FEED_TAG) : null;
        return fragment instanceof TemplateFeedFragment ? (TemplateFeedFragment) fragment : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
        Function1<? super Boolean, Unit> current = listener;
        if (current != null) {
            current.invoke(NewcomerCache.isNewcomer());
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detach(this);
            presenter.release();
            presenter = null;
        }
        super.onDestroyView();
    }

    /** The template tags, one label each, in the presenter's order. */
    @Override
    public void showTagList(List<TagInfo> tags) {
        LinearLayout strip = getView() == null ? null : getView().findViewById(R.id.start_home_tags);
        if (strip == null) {
            return;
        }
        strip.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (TagInfo tag : tags) {
            TextView label = new TextView(strip.getContext());
            label.setText(tag.getTagName());
            label.setPadding(padding, padding / 2, padding, padding / 2);
            strip.addView(label);
        }
    }

    @Override
    public void showTags(List<BannerInfoBean> banners) {
    }

    @Override
    public void showTopTags(List<PlacementItem> items) {
    }

    @Override
    public void showFeedPages(List<TagListPage> pages) {
    }

    @Override
    public void showFeedTagsOnce(List<PlacementItem> items) {
    }

    @Override
    public void showFromCache(List<PlacementItem> items) {
    }

    @Override
    public void showTagNames(List<PlacementItem> items) {
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.loadTagList();
        }
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.refreshAll(true);
        }
    }
}
