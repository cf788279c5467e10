package app.card;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ad.util.PlacementItem;
import app.banner.main.home.data.CategoryTag;
import app.banner.model.BannerHomeLayout;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.cache.storage.NewcomerCache;
import app.common.camera.template.page.TagListPage;
import app.context.core.base.data.promotion.PromotionInfo;
import app.feature.home.main.fragment.ContentFragment;
import app.feature.home.main.header.view.base.HeaderListener;
import app.feed.module.ui.template.TemplateFeedFragment;
import app.home.template.presenter.loader.TemplateHomePresenter;
import app.home.template.view.TemplateHomeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home tab's page: the first commit's home header (BannerHomeLayout: banner, tag strip, and a
 * page a tag, the first page the template feed). The first commit's template home presenter
 * (home/template/presenter/loader/TemplateHomePresenter) fills it; each time it is shown it tells its
 * listener whether the user is still a newcomer, so the tab bar can show the newcomer offer.
 * The operation placements (AdPlacementUtils) fill the banner, the top cards (top tags), the header
 * list (the play list, feed tags once) and the category tags (tag names).
 */
public final class HomeTabFragment extends Fragment implements TemplateHomeView, HeaderListener {
    public Function1<? super Boolean, Unit> listener;
    public TemplateHomePresenter presenter;
    public BannerHomeLayout header;

    public final void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        header = new BannerHomeLayout(inflater.getContext(), null, 0);
        header.setFragmentManager(getChildFragmentManager());
        header.setListener(this);
        return header;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new TemplateHomePresenter();
        presenter.bind(this);
        presenter.loadTagList();
        presenter.refreshAll(true);
    }

    /** The template feed (the header's first page), once it exists. */
    public final TemplateFeedFragment getFeedFragment() {
        ArrayList<Fragment> pages = header == null ? null : header.getFragments();
        for (Fragment page : pages == null ? new ArrayList<Fragment>() : pages) {
            if (page instanceof ContentFragment) {
                return ((ContentFragment) page).getFeedFragment();
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (header != null) {
            header.onResume();
        }
        if (presenter != null) {
            presenter.resume();
        }
        Function1<? super Boolean, Unit> current = listener;
        if (current != null) {
            current.invoke(NewcomerCache.isNewcomer());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (header != null) {
            header.pauseBanner();
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detach(this);
            presenter.release();
            presenter = null;
        }
        if (header != null) {
            header.onDestroyView();
            header = null;
        }
        super.onDestroyView();
    }

    /** The template tags: the header's tag strip and a page each. */
    @Override
    public void showTagList(List<TagInfo> tags) {
        if (header != null) {
            header.showTags(tags);
        }
    }

    /** The banner placements. */
    @Override
    public void showTags(List<BannerInfoBean> banners) {
        if (header != null) {
            header.setBanners(banners);
        }
    }

    @Override
    public void showTopTags(List<PlacementItem> items) {
        if (header != null) {
            header.setTopCards(new ArrayList<PromotionInfo>(items));
        }
    }

    @Override
    public void showFeedPages(List<TagListPage> pages) {
    }

    @Override
    public void showFeedTagsOnce(List<PlacementItem> items) {
        if (header != null) {
            header.setPlayList(new ArrayList<PromotionInfo>(items));
        }
    }

    @Override
    public void showFromCache(List<PlacementItem> items) {
    }

    @Override
    public void showTagNames(List<PlacementItem> items) {
        List<CategoryTag> tags = new ArrayList<>();
        for (PlacementItem item : items) {
            tags.add(new CategoryTag(item.getTitle(), item.getLink()));
        }
        if (header != null) {
            header.setTags(tags);
        }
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

    /** Pulled down: the placements and the shown page load again. */
    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.refreshAll(true);
        }
        if (header != null) {
            header.refreshCurrentFragment();
        }
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
    }

    /** A closed banner ad leaves the banner. */
    @Override
    public void onAdCloseClick(BannerInfoBean adCard, int position) {
        if (presenter != null) {
            presenter.removeBanner(adCard, position);
        }
    }

    @Override
    public void onScrollChanged(boolean collapsed) {
    }

    @Override
    public void onScrollStart() {
    }
}
