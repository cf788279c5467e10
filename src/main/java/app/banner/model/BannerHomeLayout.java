package app.banner.model;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.filter.camera.lite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bramerel.edit.free.template.TemplateTopCardLayout;
import app.widget.SwipeRefreshTouchLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.widget.BannerView;
import app.widget.PageIndicatorView;
import app.widget.WrapHeightViewPager;

import app.util.main.StatusBarHelper;
import app.banner.main.home.config.HomeLayoutFlags;
import app.banner.main.home.config.ReloadableHomePage;
import app.banner.main.home.data.CategoryTag;
import app.banner.main.home.ui.main.main.BaseHomeLayout;
import app.banner.main.home.ui.main.main.app.CategoryTagPagerAdapter;
import app.cutout.core.ui.widget.banner.options.indicator.IndicatorOptions;
import app.banner.main.home.collections.RefreshablePage;
import app.context.core.base.data.promotion.PromotionInfo;
import app.ui.immersive.BaseAdapter;
import core.ads.camera.module.StringDecoder;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.config4.FlagConfig;
import app.core.main.base.repo.home.RefreshableTagPage;
import app.cutout.template.cache.TemplateApi;
import app.ui.deeplink.tracking.DeepLinkTracker;
import app.media.DensityUtil;
import app.core.main.title.HomeTitleBarBinder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerHomeLayout 
extends BaseHomeLayout {

  public boolean titleBarShown;
  public boolean titleBarHidden;

  public BannerHomeLayout(
    Context context, AttributeSet attributeSet, int defStyleAttr
  ) {
    super(context, attributeSet, defStyleAttr);
    setFeedNewTagEnable(FlagConfig.isFallbackOff());
    setBannerHeight((int) DensityUtil.getHeight(context) / 2);
    LayoutInflater.from(context).inflate(com.mmxjandroid.txcameracts.R.layout.ok, this);
    setupBanner((BannerView) findViewById(R.id.banner_view));
    PageIndicatorView pageIndicator = (PageIndicatorView) findViewById(
      R.id.iv_banner_indicator
    );
    if (pageIndicator != null) {
      int visibility = 8;
      if (HomeLayoutFlags.flags.isEnabled()) {
        visibility = 0;
      }
      pageIndicator.setVisibility(visibility);
    }
    setupTabClassify(
      (RecyclerView) findViewById(R.id.rv_tab_Classify)
    );
    setupHomeSetting(
      (ImageView) findViewById(R.id.template_home_setting)
    );
    setupDoubleLineTags(
      (WrapHeightViewPager) findViewById(R.id.double_line_tag_view_pager)
    );
    setupRefresh(
      (SwipeRefreshTouchLayout) findViewById(R.id.refresh_layout)
    );
    setupAppBar(
      (AppBarLayout) findViewById(R.id.app_bar_layout)
    );
    setupPlayList(
      (RecyclerView) findViewById(R.id.rv_play)
    );
    PageIndicatorView indicator = (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
    if (indicator != null) {
      indicator.setIndicatorOptions(
        IndicatorOptions.createDefault(context, true)
      );
    }
    indicator = (PageIndicatorView)findViewById(R.id.iv_category_tag_indicator);
    if (indicator != null) {
      indicator.setIndicatorOptions(
        IndicatorOptions.createCategory(context, false, 2, null)
      );
    }
    applyTitleBarState();
    ImageView imageView = (ImageView) findViewById(R.id.iv_navi_icon);
    if (imageView != null) {
      imageView.setVisibility(8);
    }
    HomeTitleBarBinder.bindTitle(
      context, (RelativeLayout) findViewById(R.id.rl_template_title)
    );
  }

  public void applyTitleBarState() {
    boolean title_bar_enabled = HomeLayoutFlags.flags.isEnabled();
    View view = (View) findViewById(R.id.v_banner_space);
    if (view != null) {
      view.setVisibility(title_bar_enabled ^ true ? 0 : 8);
    }
    view = (View) findViewById(R.id.v_title_bar_bg);
    if (view != null) {
      view.setAlpha(title_bar_enabled ? 0f : 1f);
    }
    int navi_icon = title_bar_enabled
      ? com.mmxjandroid.txcameracts.R.drawable.atk : com.mmxjandroid.txcameracts.R.drawable.atl;
    ImageView view2 = (ImageView) findViewById(R.id.iv_navi_icon);
    if (view2 != null) {
      view2.setImageResource(navi_icon);
    }
    int setting_icon = title_bar_enabled
      ? com.mmxjandroid.txcameracts.R.drawable.atm : com.mmxjandroid.txcameracts.R.drawable.atn;
    view2 = (ImageView) findViewById(R.id.template_home_setting);
    if (view2 != null) {
      view2.setImageResource(setting_icon);
    }
  }

  // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute.
  public BannerHomeLayout(
    Context context, AttributeSet attributeSet, int defStyleAttr, 
    int i, DefaultConstructorMarker constructorMarker
  ) {
    this(
      context,
      ((i & 2) != 0 ? null : attributeSet),
      ((i & 4) != 0 ? 0 : defStyleAttr)
    );
  }

  @Override
  public void pauseBanner() {
    BannerView bannerView = (BannerView)findViewById(R.id.banner_view);
    if (bannerView != null) {
      bannerView.stopAutoPlay();
    }
  }

  @Override
  public void resumeBanner() {
    BannerView bannerView = (BannerView)findViewById(R.id.banner_view);
    if (bannerView != null) {
      bannerView.startAutoPlay();
    }
  }

  @Override
  public void hideTitleBar(boolean updateStatusBar) {
    ImageView imageView;
    if (!HomeLayoutFlags.flags.isEnabled()) {
      return;
    }
    if ((imageView = (ImageView) findViewById(R.id.iv_navi_icon))
        != null) { 
      imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atk);
    } imageView = (ImageView) findViewById(
      R.id.template_home_setting);
    if (imageView != null) {
      imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atm);
    }
    if (!titleBarHidden) {
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
        findViewById(R.id.v_title_bar_bg), 
        StringDecoder.decode(""),
        new float[] { 1.0f, 0.0f }
      );
      objectAnimator.setDuration(500);
      objectAnimator.start();
      titleBarShown = false;
      titleBarHidden = true;
    }
    if (!updateStatusBar) {
      return;
    }
    Activity activity = null;
    Context context = getContext();
    if (context instanceof Activity) {
      activity = (Activity) context;
    }
    if (activity == null) {
      return;
    }
    StatusBarHelper statusBarHelper = StatusBarHelper.from(activity);
    statusBarHelper.setLightStatusBar(false);
    statusBarHelper.apply();
  }

  @Override
  public void showTitleBar(boolean updateStatusBar) {
    if (!HomeLayoutFlags.flags.isEnabled()) {
      return;
    }
    ImageView imageView = (ImageView) findViewById(R.id.iv_navi_icon);
    if (imageView != null) {
      imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atl);
    }
    if ((imageView = (ImageView) findViewById(
      R.id.template_home_setting
    )) != null) imageView.setImageResource(
      com.mmxjandroid.txcameracts.R.drawable.atn
    );
    if (!titleBarShown) {
      ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
        findViewById(R.id.v_title_bar_bg),
        StringDecoder.decode(""),
        new float[] { 0f, 1f }
      );
      objectAnimator.setDuration(500);
      objectAnimator.start();
      titleBarHidden = false;
      titleBarShown = true;
    }
    if (!updateStatusBar) {
      return;
    }
    Activity activity = null;
    Context context = getContext();
    if (context instanceof Activity) {
      activity = (Activity) context;
    }
    if (activity == null) {
      return;
    }
    StatusBarHelper statusBarHelper = StatusBarHelper.from(activity);
    statusBarHelper.setLightStatusBar(false);
    statusBarHelper.apply();
  }

  @Override
  public void setCurrentPage(int position) {
    ViewPager viewPager = (ViewPager)findViewById(R.id.vp_template);
    if (viewPager != null) {
      viewPager.setCurrentItem(position);
    }
  }

  @Override
  public void setBanners(List<BannerInfoBean> banners) {
    boolean empty = true;
    if (banners != null && !banners.isEmpty()) {
      empty = false;
    }
    if (empty) {
      View view = (BannerView)findViewById(R.id.banner_view);
      if (view != null) {
        view.setVisibility(8);
      }
      view = (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (view != null) {
        view.setVisibility(8);
      }
      view = findViewById(R.id.v_banner_space);
      if (view != null) {
        view.setVisibility(0);
      }
      view = findViewById(R.id.v_title_bar_bg);
      if (view != null) {
        view.setAlpha(1f);
      }
      ImageView imageView = (ImageView)findViewById(R.id.template_home_setting);
      if (imageView != null) {
        imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atn);
      }
      imageView = (ImageView)findViewById(R.id.iv_navi_icon);
      if (imageView != null) {
        imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atl);
      }
      return;
    }
    View view = findViewById(R.id.v_banner_space);
    if (view != null) {
      view.setVisibility(8);
    }
    view = findViewById(R.id.v_title_bar_bg);
    if (view != null) {
      view.setAlpha(0f);
    }
    ImageView imageView = (ImageView)findViewById(R.id.template_home_setting);
    if (imageView != null) {
      imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atm);
    }
    imageView = (ImageView)findViewById(R.id.iv_navi_icon);
    if (imageView != null) {
      imageView.setImageResource(com.mmxjandroid.txcameracts.R.drawable.atk);
    }
    if (banners.size() > 1) {
      view = (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (view != null) {
        view.setVisibility(0);
      }
      PageIndicatorView pageIndicator = 
      (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (pageIndicator != null) {
        pageIndicator.getMIndicatorOptions().setPageCount(banners.size());
        pageIndicator.reset();
        pageIndicator.onPageSelected(0);
      }
    } else {
      view = (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (view != null) {
        view.setVisibility(8);
      }
    }
    BannerView bannerView = 
    (BannerView)findViewById(R.id.banner_view);
    if (bannerView != null) {
      bannerView.setVisibility(0);
      bannerView.setBannerList(banners);
    }
  }

  @Override
  public void setTags(List<CategoryTag> tags) {
    if (tags == null || tags.isEmpty()) {
      LinearLayout linearLayout = (LinearLayout)findViewById(R.id.ll_tag_nd_container);
      if (linearLayout != null) {
        linearLayout.setVisibility(8);
      }
      return;
    }
    LinearLayout container = 
    (LinearLayout)findViewById(R.id.ll_tag_nd_container);
    if (container != null) {
      container.setVisibility(0);
    }
    if (tags != null) {
      EventTrackerKt.logEvent(
        StringDecoder.decode(""),
        null, 
        StringDecoder.decode(""), 
        null,
        null, 
        StringDecoder.decode(""), 
        null,
        null,
        StringDecoder.decode(""),
        null,
        null,
        1754,
        null
      );
      CategoryTagPagerAdapter adapter = new CategoryTagPagerAdapter(false, tags, null, 4, null);
      WrapHeightViewPager wrapHeightViewPager = 
      (WrapHeightViewPager)findViewById(R.id.double_line_tag_view_pager);
      if (wrapHeightViewPager != null) {
        wrapHeightViewPager.setAdapter(adapter);
      }
      PageIndicatorView pageIndicator = 
      (PageIndicatorView)findViewById(R.id.iv_category_tag_indicator);
      if (pageIndicator != null) {
        pageIndicator.getMIndicatorOptions().setPageCount(tags.size());
        pageIndicator.reset();
        pageIndicator.onPageSelected(0);
      }
    }
    return;
  }

  @Override
  public void refreshCurrentFragment() {
    List<Fragment> fragments = this.getFragments();
    if (fragments == null || fragments.isEmpty()) return;
    ViewPager viewPager = 
    (ViewPager)findViewById(R.id.vp_template);
    int currentItem = viewPager == null ? 0 : viewPager.getCurrentItem();
    ArrayList<Fragment> fragmentList = this.getFragments();
    if (currentItem > (fragmentList != null ? fragmentList.size() : 0)) return;
    fragmentList = this.getFragments();
    Fragment fragment = 
    fragmentList == null ? null : CollectionsKt.getOrNull(fragmentList, currentItem);
    if (fragment == null) return;
    if (fragment instanceof RefreshableTagPage) {
      ((RefreshableTagPage)fragment).refresh();
    } else if (fragment instanceof ReloadableHomePage) {
      ((ReloadableHomePage)fragment).reload();
    } else if (fragment instanceof RefreshablePage) {
      ((RefreshablePage)fragment).refresh();
    }
  }

  @Override
  public void updateTags(List<TagInfo> itemList) {
    if (itemList != null && !itemList.isEmpty()) {
      setMChangesCount(TemplateApi.INSTANCE.getChangesCount());
      Collection homeTags = this.getMHomeTagList();
      boolean mHomeTagList = false;
      if (homeTags == null || homeTags.isEmpty()) {
        mHomeTagList = true;
      }
      if (mHomeTagList) {
        setMHomeTagList(itemList);
      }
      ViewPager viewPager = (ViewPager)findViewById(R.id.vp_template);
      setupViewPager(viewPager);
      RecyclerView recyclerView = 
      (RecyclerView)findViewById(R.id.rv_tab_Classify);
      setupTabRecycler(recyclerView);
    } else return;
  }

  @Override
  public void selectCategoryTag(int position) {
    PageIndicatorView pageIndicator = 
    (PageIndicatorView)findViewById(R.id.iv_category_tag_indicator);
    if (pageIndicator != null) pageIndicator.onPageSelected(position);
  }

  @Override
  public void updateBannerIndicator(
    int position, Integer type
  ) {
    int hiddenType = 16;
    if (type == null || hiddenType != type.intValue()) {
      PageIndicatorView pageIndicator = 
      (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (pageIndicator != null) pageIndicator.setVisibility(0);
      pageIndicator = 
      (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (pageIndicator != null) pageIndicator.onPageSelected(position);
    } else {
      PageIndicatorView pageIndicator = 
      (PageIndicatorView)findViewById(R.id.iv_banner_indicator);
      if (pageIndicator != null) pageIndicator.setVisibility(8);
    }
    return;
  }

  @Override
  public void expandAppBar() {
    AppBarLayout appBarLayout = 
    (AppBarLayout)findViewById(R.id.app_bar_layout);
    if (appBarLayout != null) appBarLayout.setExpanded(true);
  }

  @Override
  public void scrollTabTo(int position) {
    RecyclerView recyclerView = 
    (RecyclerView)findViewById(R.id.rv_tab_Classify);
    if (recyclerView != null) recyclerView.smoothScrollToPosition(position);
  }

  @Override
  public void setTabClassifyVisible(
    boolean visible
  ) {
    RecyclerView recyclerView = 
    (RecyclerView)findViewById(R.id.rv_tab_Classify);
    if (recyclerView != null) recyclerView.setVisibility(visible ? 0 : 8);
  }

  @Override
  public void setRefreshEnabled(
    boolean enabled
  ) {
    SwipeRefreshTouchLayout refreshLayout = 
    (SwipeRefreshTouchLayout)findViewById(R.id.refresh_layout);
    if (refreshLayout != null) refreshLayout.setEnabled(enabled);
  }

  @Override
  public void setTopCards(
    List<PromotionInfo> topCards
  ) {
    boolean hasCards = false;
    if (topCards != null && !topCards.isEmpty()) {
      hasCards = true;
    }
    if (hasCards && topCards.size() >= 2) { 
      List<PromotionInfo> cards = topCards;
      if (topCards.size() != 2) {
        cards = topCards.subList(0, 2);
      }
      int count = cards.size();
      for (int index = 0; index < count; index++) {
        DeepLinkTracker.INSTANCE.trackExposure(
          cards.get(index),
          index,
          StringDecoder.decode("")
        );
      }
      TemplateTopCardLayout templateTopCardLayout = (TemplateTopCardLayout) findViewById(R.id.template_top_card_view);
      if (templateTopCardLayout != null) {
        templateTopCardLayout.setVisibility(0);
        Context context = getContext();
        templateTopCardLayout.bind(context, cards);
      }
    } else {
      TemplateTopCardLayout hiddenLayout =
      (TemplateTopCardLayout)findViewById(R.id.template_top_card_view);
      if (hiddenLayout != null) {
        hiddenLayout.setVisibility(8);
      }
    }
    return;
  }

  @Override
  public void setTrickTopImages(List<PromotionInfo> items) {
    ImageView imageView;
    if (!HomeLayoutFlags.flags.isOff()) {
      imageView = (ImageView)this.findViewById(R.id.iv_trick_top_image_view);
      if (imageView != null) {
        imageView.setVisibility(8);
      }
      return;
    } else {
      imageView = (ImageView)this.findViewById(R.id.iv_trick_top_image_view);
      String label = StringDecoder.decode("");
      this.setTrickImage(imageView, items, label);
      return;
    }
  }

  @Override
  public void setTrickBottomImages(List<PromotionInfo> items) {
    ImageView imageView;
    if (!HomeLayoutFlags.flags.isOff()) {
      imageView = (ImageView)this.findViewById(R.id.iv_trick_bottom_image_view);
      if (imageView != null) imageView.setVisibility(8);
      return;
    } else {
      imageView = (ImageView)this.findViewById(R.id.iv_trick_bottom_image_view);
      String label = StringDecoder.decode("");
      this.setTrickImage(imageView, items, label);
      return;
    }
  }

  @Override
  public void setPlayList(List<PromotionInfo> items) {
    boolean hasItems = false;
    if (items != null && !items.isEmpty()) {
      hasItems = true;
    }
    if (!hasItems) {
      RecyclerView hiddenList = (RecyclerView)this.findViewById(R.id.rv_play);
      if (hiddenList != null) {
        hiddenList.setVisibility(8);
      }
    } else {
      RecyclerView playList = (RecyclerView)this.findViewById(R.id.rv_play);
      if (playList != null) {
        playList.setVisibility(0);
      }

      BaseAdapter playAdapter = this.getMPlayAdapter();
      if (playAdapter != null) {
        playAdapter.setData(items);
      }
      EventTrackerKt.logEvent(StringDecoder.decode(""),
        null, StringDecoder.decode(""),
        null, null, StringDecoder.decode(""),
        null, null, null, null, null, 2010, null);
    }
  }
}
