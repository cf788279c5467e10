package app.ui.feed.template.view.home.base;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bramerel.edit.free.template.VerticalSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import ads.feed.adapter.AdList;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.core.common.adapter.Base;
import app.feed.data.remote.entity.card.TemplateCard;
import app.widget.SettingsActivity;
import app.widget.WrapHeightViewPager;
import app.ads.camera.module.ImageLoader;

/**
 * The template home's layout: the banner on top, the category tags, the play list and the
 * template pager under a collapsing app bar with pull to refresh. The layout that inflates the
 * views hands each to its setup here and fills them through the abstract setters.
 */
public abstract class BaseTemplateHomeLayout extends FrameLayout {
    public boolean feedNewTagEnable;
    public int bannerHeight;
    public TemplateBannerContainer bannerHost;
    public int mChangesCount;
    public List<TagInfo> mHomeTagList;
    /** The tag (template page) shown. */
    public int currentTag;
    public Base<TemplateCard> mPlayAdapter;
    public final List<Fragment> fragments = new ArrayList<>();

    public BaseTemplateHomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFeedNewTagEnable(boolean enable) {
        this.feedNewTagEnable = enable;
    }

    public void setBannerHeight(int height) {
        this.bannerHeight = height;
    }

    public void setBannerHost(TemplateBannerContainer host) {
        this.bannerHost = host;
        if (host != null && bannerHeight > 0) {
            host.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
        }
    }

    public TemplateBannerContainer getBannerView() {
        return bannerHost;
    }

    public void setMChangesCount(int count) {
        this.mChangesCount = count;
    }

    public List<TagInfo> getMHomeTagList() {
        return mHomeTagList;
    }

    public void setMHomeTagList(List<TagInfo> list) {
        this.mHomeTagList = list;
    }

    public Base<TemplateCard> getMPlayAdapter() {
        return mPlayAdapter;
    }

    /** The template pages, one a tag. */
    public List<Fragment> getFragments() {
        return fragments;
    }

    /** The category tags run across. */
    public void setupTabList(RecyclerView list) {
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /** The settings button of the title bar opens the settings page. */
    public void setupTemplateHome(ImageView settings) {
        if (settings != null) {
            settings.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), SettingsActivity.class)));
        }
    }

    public void setupTagPager(WrapHeightViewPager pager) {
        if (pager != null) {
            pager.setOffscreenPageLimit(1);
        }
    }

    /** A pull reloads the page shown. */
    public void setupRefresh(VerticalSwipeRefreshLayout refresh) {
        if (refresh != null) {
            refresh.setOnRefreshListener(() -> {
                refreshCurrentFragment();
                refresh.setRefreshing(false);
            });
        }
    }

    /** Pull to refresh works only while the app bar is fully open. */
    public void setupAppBar(AppBarLayout appBar) {
        if (appBar != null) {
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (bar, offset) -> setRefreshEnabled(offset == 0));
        }
    }

    /** The play list: each card's picture; a tap follows its link. */
    public void setupPlayList(RecyclerView list) {
        mPlayAdapter = new Base<TemplateCard>() {
            @Override
            public ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ViewHolder(image);
            }

            @Override
            public void onBindItemHolder(ViewHolder holder, int position) {
                TemplateCard card = getItems().get(position);
                ImageLoader.load((ImageView) holder.itemView, card.getImageUrl());
                holder.itemView.setOnClickListener(v -> card.handleClick(v.getContext(), "home_play"));
            }
        };
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            list.setAdapter(mPlayAdapter);
        }
    }

    /** The template pager shows the current tag's page. */
    public void scrollTemplatePager(ViewPager pager) {
        if (pager != null && pager.getAdapter() != null && currentTag < pager.getAdapter().getCount()) {
            pager.setCurrentItem(currentTag);
        }
    }

    /** The tag list shows the current tag. */
    public void scrollTagList(RecyclerView list) {
        if (list != null) {
            list.scrollToPosition(currentTag);
        }
    }

    /** Shows the first card's picture; a tap follows its link. No card hides the view. */
    public void loadTrickImage(ImageView view, List<TemplateCard> cards, String source) {
        if (view == null) {
            return;
        }
        if (cards == null || cards.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        TemplateCard card = cards.get(0);
        view.setVisibility(View.VISIBLE);
        ImageLoader.load(view, card.getImageUrl());
        view.setOnClickListener(v -> card.handleClick(v.getContext(), source));
    }

    public abstract void expandAppBar();

    public abstract void setBannerList(List<BannerInfoBean> list);

    public abstract void setBannerIndicatorPage(int position, Integer type);

    public abstract void startBanner();

    public abstract void stopBanner();

    public abstract void scrollTagsTo(int position);

    public abstract void setRefreshEnabled(boolean enabled);

    public abstract void setTagInfos(List<TagInfo> data);

    public abstract void setTemplateItem(int item);

    public abstract void setCategoryTagPage(int position);

    public abstract void setTagList(List<AdList> pages);

    public abstract void setPlayList(List<TemplateCard> data);

    public abstract void setTopCards(List<TemplateCard> cards);

    public abstract void setBottomTrickImage(List<TemplateCard> data);

    public abstract void setTopTrickImage(List<TemplateCard> data);

    public abstract void refreshCurrentFragment();

    public abstract void setTabClassifyVisible(boolean visible);

    public abstract void setLoadingVisible(boolean visible);

    public abstract void setEmptyVisible(boolean visible);
}
