package app.banner.main.home.ui.main.main;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.banner.main.home.data.CategoryTag;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.context.core.base.data.promotion.PromotionInfo;
import app.feature.home.main.header.view.base.BaseHomeHeaderView;
import app.widget.SettingsActivity;
import app.widget.SwipeRefreshTouchLayout;
import app.widget.WrapHeightViewPager;

/**
 * The home header as the banner layout names it: the first commit's BaseHomeHeaderView under the
 * layout's names (its setups, and its hooks answered by the layout's own).
 */
public abstract class BaseHomeLayout extends BaseHomeHeaderView {
    public BaseHomeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void setupTabClassify(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
        setupClassifyView(recyclerView);
    }

    /** The settings button of the title bar opens the settings page. */
    public final void setupHomeSetting(ImageView imageView) {
        if (imageView != null) {
            imageView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), SettingsActivity.class)));
        }
    }

    public final void setupDoubleLineTags(WrapHeightViewPager viewPager) {
        setupPageChangeListener(viewPager);
    }

    public final void setupRefresh(SwipeRefreshTouchLayout refreshLayout) {
        setupSwipeRefresh(refreshLayout);
    }

    /** The header list: its items, and a tap on the list's area (AdLoader). */
    public final void setupPlayList(RecyclerView recyclerView) {
        setupPlayRecycler(recyclerView);
        setupHeaderClick(recyclerView);
    }

    public final void setupTabRecycler(RecyclerView recyclerView) {
        updateClassifyAdapter(recyclerView);
    }

    public final void setTrickImage(ImageView imageView, List<PromotionInfo> items, String source) {
        bindBannerImage(imageView, items, source);
    }

    public abstract void pauseBanner();

    public abstract void resumeBanner();

    public abstract void hideTitleBar(boolean updateStatusBar);

    public abstract void showTitleBar(boolean updateStatusBar);

    public abstract void setCurrentPage(int position);

    public abstract void setBanners(List<BannerInfoBean> banners);

    public abstract void setTags(List<CategoryTag> tags);

    public abstract void refreshCurrentFragment();

    public abstract void updateTags(List<TagInfo> itemList);

    public abstract void selectCategoryTag(int position);

    public abstract void updateBannerIndicator(int position, Integer type);

    public abstract void expandAppBar();

    public abstract void scrollTabTo(int position);

    public abstract void setRefreshEnabled(boolean enabled);

    public abstract void setTopCards(List<PromotionInfo> topCards);

    public abstract void setTrickTopImages(List<PromotionInfo> items);

    public abstract void setTrickBottomImages(List<PromotionInfo> items);

    public abstract void setPlayList(List<PromotionInfo> items);

    @Override
    public void showTags(List<TagInfo> tags) {
        updateTags(tags);
    }

    @Override
    public void resumeHeader() {
        resumeBanner();
    }

    @Override
    public void onPageChanged(int position) {
        selectCategoryTag(position);
    }

    /** The banners, each wrapped as the banner view's data (type 0). */
    @Override
    public void showBanners(List<PromotionInfo> banners) {
        List<BannerInfoBean> beans = new ArrayList<>();
        if (banners != null) {
            for (PromotionInfo banner : banners) {
                beans.add(new BannerInfoBean(0, banner));
            }
        }
        setBanners(beans);
    }

    @Override
    public void showRewardList(List<PromotionInfo> list) {
        setTrickTopImages(list);
    }

    @Override
    public void showEntranceList(List<PromotionInfo> list) {
        setTrickBottomImages(list);
    }

    @Override
    public void showActivityList(List<PromotionInfo> list) {
        setTopCards(list);
    }

    @Override
    public void showAdCards(List<BannerInfoBean> list) {
        setBanners(list);
    }

    @Override
    public void showBannerInfo(List<BannerInfoBean> bannerInfoList) {
        setBanners(bannerInfoList);
    }

    @Override
    public void showEmpty() {
        setBanners(null);
    }

    /** The layout shows no loading of its own. */
    @Override
    public void hideLoading() {
    }

    @Override
    public void hideHeader() {
        hideTitleBar(false);
    }

    @Override
    public void setStatusBarCollapsed(boolean resetBarStatus) {
        showTitleBar(resetBarStatus);
    }

    @Override
    public void setStatusBarReset(boolean reset) {
        hideTitleBar(reset);
    }

    @Override
    public void onBannerPageSelected(int position, Integer index) {
        updateBannerIndicator(position, index);
    }

    @Override
    public void onPagerSelected(int position) {
        scrollTabTo(position);
    }

    @Override
    public void onTabChange(int position) {
        setCurrentPage(position);
    }

    @Override
    public void setAppBarExpanded(boolean expanded) {
        setRefreshEnabled(expanded);
    }
}
