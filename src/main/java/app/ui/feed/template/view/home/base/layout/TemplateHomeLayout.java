package app.ui.feed.template.view.home.base.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.edit.free.template.TemplateTopCardLayout;
import com.bramerel.edit.free.template.VerticalSwipeRefreshLayout;

import java.util.List;

import app.widget.WrapHeightViewPager;
import widget.PageIndicator;

import app.ui.feed.template.config.TemplateHomeSections;
import app.ui.feed.template.config.ReloadableTemplatePage;
import ads.feed.adapter.AdList;
import app.ui.feed.template.fragment.FeedFragment;
import app.ui.feed.template.view.home.base.BannerViewFactory;
import app.ui.feed.template.view.home.base.BannerIndicatorConfig;
import app.ui.feed.template.view.home.base.TemplateBannerContainer;
import app.ui.feed.template.view.home.base.BaseTemplateHomeLayout;
import app.cutout.core.ui.widget.banner.options.indicator.IndicatorOptions;
import app.config.loader.model.holder.viewholder.viewholder.ui.TemplateGridPagerAdapter;
import app.core.common.adapter.Base;
import app.core.common.data.StringCipher;
import app.ui.deeplink.tracking.DeepLinkTracker;
import app.core.common.data.api.template.RefreshableTemplatePage;
import app.cutout.template.cache.TemplateApi;
import app.core.common.data.event.EventTracker;
import app.config4.FlagConfig;
import app.banner.model.BannerInfoBean;
import app.banner.model.TagInfo;
import app.core.common.util.screen.ScreenSizes;
import app.feed.data.remote.entity.card.TemplateCard;

import common.collections.AdListUtils;

public final class TemplateHomeLayout extends BaseTemplateHomeLayout {

    public TemplateHomeLayout(@NonNull Context context, AttributeSet attributes, int defStyleAttr) {
        super(context, attributes, defStyleAttr);

        setFeedNewTagEnable(FlagConfig.isAnalyticsOn());
        int screenWidth = (int) ScreenSizes.getScreenWidth(context);
        int imageHeight = screenWidth / 2; // 2:1
        setBannerHeight(imageHeight);

        LayoutInflater.from(context).inflate(com.mmxjandroid.txcameracts.R.layout.oq, this);

        initBanner();

        FrameLayout container = findViewById(R.id.fl_indicate_container);
        if (container != null) {
            container.setVisibility(TemplateHomeSections.helper.isEnabled() && BannerIndicatorConfig.isStickerEnabled()
                ? View.VISIBLE : View.GONE);
        }

        RecyclerView rvTab = findViewById(R.id.rv_tab_Classify);
        setupTabList(rvTab);

        ImageView settingView = findViewById(R.id.template_home_setting);
        setupTemplateHome(settingView);

        WrapHeightViewPager viewPager = findViewById(R.id.double_line_tag_view_pager);
        setupTagPager(viewPager);

        VerticalSwipeRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        setupRefresh(refreshLayout);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        setupAppBar(appBarLayout);

        RecyclerView rvPlayList = findViewById(R.id.rv_play);
        setupPlayList(rvPlayList);

        // the trailing mask and null select the default for the second argument
        PageIndicator bannerIndicator = findViewById(R.id.iv_banner_indicator);
        if (bannerIndicator != null) {
            bannerIndicator.setIndicatorOptions(IndicatorOptions.create(context, false, 2, null));
        }

        PageIndicator categoryTagIndicator = findViewById(R.id.iv_category_tag_indicator);
        if (categoryTagIndicator != null) {
            categoryTagIndicator.setIndicatorOptions(IndicatorOptions.create(context, false, 2, null));
        }

        hideBannerSpace();
    }

    @Override
    public void expandAppBar() {
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        if(appBarLayout != null){
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void setBannerList(List<BannerInfoBean> list) {
        if (list == null || list.isEmpty() || !TemplateHomeSections.helper.isEnabled()) {
            FrameLayout layer = findViewById(R.id.banner_view);
            if (layer != null) {
                layer.setVisibility(View.GONE);
            }
            FrameLayout container = findViewById(R.id.fl_indicate_container);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            hideBannerSpace();
            View bottomBg = findViewById(R.id.v_title_bar_bg);

            if (bottomBg != null) {
                bottomBg.setAlpha(1);
            }

            ImageView homePageIcon = findViewById(R.id.template_home_setting);
            if (homePageIcon != null) {
                homePageIcon.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atn);
            }

            ImageView settingView = findViewById(R.id.iv_navi_icon);
            if (settingView != null) {
                settingView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atl);
            }

            return;
        }
        hideBannerSpace();
        View bottomBg = findViewById(R.id.v_title_bar_bg);
        if (bottomBg != null) {
            bottomBg.setAlpha(0);
        }

        ImageView homePageIcon = findViewById(R.id.template_home_setting);
        if (homePageIcon != null) {
            homePageIcon.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atn);
        }

        ImageView settingView = findViewById(R.id.iv_navi_icon);
        if (settingView != null) {
            settingView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atk);
        }


        if (list.size() > 1 && BannerIndicatorConfig.isStickerEnabled()) {
            FrameLayout container = findViewById(R.id.fl_indicate_container);
            if (container != null) {
                container.setVisibility(View.VISIBLE);
            }

            PageIndicator pageIndicator = findViewById(R.id.iv_banner_indicator);
            if (pageIndicator != null) {
                pageIndicator.getIndicatorOptions().setCount(list.size());
                pageIndicator.refresh();
                pageIndicator.onPageSelected(0);
            }
        } else {
            FrameLayout container = findViewById(R.id.fl_indicate_container);
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
        TemplateBannerContainer layer = getBannerView();
        if (layer != null) {
            layer.setVisibility(View.VISIBLE);
            layer.setData(list);
        }
    }

    public void hideBannerSpace() {
        View bannerSpace = findViewById(R.id.v_banner_space);
        if (bannerSpace != null) {
            bannerSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void setBannerIndicatorPage(int i, Integer integer) {
        PageIndicator pageIndicator = findViewById(R.id.iv_banner_indicator);
        if (pageIndicator != null) {
            pageIndicator.onPageSelected(i);
        }
    }

    @Override
    public void startBanner() {
        TemplateBannerContainer layer = getBannerView();
        if (layer != null) {
            layer.start();
        }
    }

    @Override
    public void stopBanner() {
        TemplateBannerContainer layer = getBannerView();
        if (layer != null) {
            layer.stop();
        }
    }

    public final void initBanner() {
        if (!TemplateHomeSections.helper.isEnabled()) {
            return;
        }

        Context context = getContext();
        setBannerHost(BannerViewFactory.create(context));

        TemplateBannerContainer layer = getBannerView();
        if (layer != null) {

            FrameLayout bannerView = findViewById(R.id.banner_view);

            if (bannerView != null) {
                bannerView.addView(layer);
            }
        }
    }

    @Override
    public void scrollTagsTo(int position) {
        RecyclerView rvTab = findViewById(R.id.rv_tab_Classify);
        if (rvTab != null) {
            rvTab.smoothScrollToPosition(position);
        }
    }

    @Override
    public void setRefreshEnabled(boolean setEnabled) {
        VerticalSwipeRefreshLayout mRefreshLayout = findViewById(R.id.refresh_layout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(setEnabled);
        }
    }

    @Override
    public void setTagInfos(List<TagInfo> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        int currentChangesCount = TemplateApi.instance.getChangesCount();
        setMChangesCount(currentChangesCount);

        if (getMHomeTagList() == null || getMHomeTagList().isEmpty()) {
            setMHomeTagList(data);
        }

        ViewPager pager = findViewById(R.id.vp_template);
        scrollTemplatePager(pager);

        RecyclerView tagList = findViewById(R.id.rv_tab_Classify);
        scrollTagList(tagList);

    }


    @Override
    public void setTemplateItem(int mToTmplItem) {
        ViewPager pager = findViewById(R.id.vp_template);
        if (pager != null) {
            pager.setCurrentItem(mToTmplItem);
        }
    }

    @Override
    public void setCategoryTagPage(int position) {
        PageIndicator indicator = findViewById(R.id.iv_category_tag_indicator);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void setTagList(List<AdList> bean) {
        if (bean == null || bean.isEmpty() || !TemplateHomeSections.helper.isTagEnabled()) {
            LinearLayout tagView = findViewById(R.id.ll_tag_nd_container);
            if (tagView != null) {
                tagView.setVisibility(View.GONE);
            }


        } else {
            EventTracker.logEvent(StringCipher.decode(""), null, StringCipher.decode(""), null, null,
                StringCipher.decode(""), null, null, StringCipher.decode(""), null, null, 1754, null);

            LinearLayout tagView = findViewById(R.id.ll_tag_nd_container);
            if (tagView != null) {
                tagView.setVisibility(View.VISIBLE);
            }


            TemplateGridPagerAdapter adapter = new TemplateGridPagerAdapter(false, bean, null, 4, null);
            WrapHeightViewPager pager = findViewById(R.id.double_line_tag_view_pager);
            if (pager != null) {
                pager.setAdapter(adapter);
            }

            PageIndicator categoryTagIndicator = findViewById(R.id.iv_category_tag_indicator);
            if (categoryTagIndicator != null) {
                categoryTagIndicator.setVisibility(bean.size() > 1 ? View.VISIBLE : View.GONE);
            }

            if (bean.size() > 1) {
                PageIndicator indicator = findViewById(R.id.iv_category_tag_indicator);
                if (indicator != null) {
                    indicator.getIndicatorOptions().setCount(bean.size());
                    indicator.refresh();
                    indicator.onPageSelected(0);
                }

            }
        }
    }

    @Override
    public void setPlayList(List<TemplateCard> data) {

        if (data == null || data.isEmpty()) {
            RecyclerView rvPlayList = findViewById(R.id.rv_play);
            if (rvPlayList != null) {
                rvPlayList.setVisibility(View.GONE);

            }
            return;
        }

        RecyclerView rvPlayList = findViewById(R.id.rv_play);
        if (rvPlayList != null) {
            rvPlayList.setVisibility(View.VISIBLE);
        }
        Base adapter = this.getMPlayAdapter();
        if (adapter != null) {
            adapter.setItems(data);
        }

        EventTracker.logEvent(StringCipher.decode(""), null, StringCipher.decode(""), null, null,
            StringCipher.decode(""), null, null, null, null, null, 2010, null);

    }

    @Override
    public void setTopCards(List<TemplateCard> beans) {
        if (beans == null || beans.isEmpty() || beans.size() < 2) {
            View tempCard = findViewById(R.id.template_top_card_view);
            if (tempCard != null) {
                tempCard.setVisibility(View.GONE);
            }

        } else {
            List<TemplateCard> cards = beans.size() == 2 ? beans : beans.subList(0, 2);
            int index = 0;
            int max = cards.size() - 1;
            if (max >= 0) {
                do {
                    DeepLinkTracker.instance.trackItem(cards.get(index), index, StringCipher.decode(""));
                } while (index++ < max);
            }

            TemplateTopCardLayout topCardLayout = findViewById(R.id.template_top_card_view);
            if (topCardLayout != null) {
                topCardLayout.setVisibility(View.VISIBLE);
                Context context = getContext();
                topCardLayout.bind(context, cards);
            }

        }

    }

    @Override
    public void setBottomTrickImage(List<TemplateCard> data) {
        if (!TemplateHomeSections.helper.isTrickEnabled()) {
            ImageView trickBottomImage =
                findViewById(R.id.iv_trick_bottom_image_view);
            if (trickBottomImage != null) {
                trickBottomImage.setVisibility(View.GONE);
            }
            return;
        }

        ImageView trickBottomImage =
            findViewById(R.id.iv_trick_bottom_image_view);
        loadTrickImage(trickBottomImage, data, StringCipher.decode(""));
    }

    @Override
    public void setTopTrickImage(List<TemplateCard> data) {
        if (!TemplateHomeSections.helper.isTrickEnabled()) {
            ImageView trickTopImage =
                findViewById(R.id.iv_trick_top_image_view);
            if (trickTopImage != null) {
                trickTopImage.setVisibility(View.GONE);
            }
            return;
        }
        ImageView trickTopImage =
            findViewById(R.id.iv_trick_top_image_view);
        loadTrickImage(trickTopImage, data, StringCipher.decode(""));
    }

    @Override
    public void refreshCurrentFragment() {
        if (getFragments() != null && !getFragments().isEmpty()) {
            ViewPager pager = findViewById(R.id.vp_template);

            int currentItem = pager == null ? 0 : pager.getCurrentItem();
            if (currentItem > (getFragments() != null ? getFragments().size() : 0)) {
                return;
            }

            Fragment fragment = getFragments() == null ? null : AdListUtils.getFragmentAt(getFragments(), currentItem);
            if (fragment != null) {
                if (fragment instanceof RefreshableTemplatePage) {
                    ((RefreshableTemplatePage) fragment).refresh();
                } else if (fragment instanceof ReloadableTemplatePage) {
                    ((ReloadableTemplatePage) fragment).reload();
                } else if (fragment instanceof FeedFragment) {
                    ((FeedFragment) fragment).refresh();
                }
            }
        }
    }

    @Override
    public void setTabClassifyVisible(boolean visible) {
        RecyclerView rvTab = findViewById(R.id.rv_tab_Classify);
        if (rvTab != null) {
            rvTab.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public void setEmptyVisible(boolean visible) {

    }

}
