package app.home.cards;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.credit.account.login.PhoneLoginActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.mmxjandroid.txcameracts.R;
import com.bramerel.edit.free.CameraApp;

import java.util.Iterator;
import java.util.List;

import widget.ExceptionLayout;
import app.widget.WebViewActivity;

import app.home.common.ui.HomeCardAdapter;
import app.ui.immersive.BaseAdapter;
import app.ui.loading.overlay.Attachment;
import app.home.common.ui.presenter.HomeCardPresenter;
import app.home.common.ui.utils.HomeUtils;
import com.bramerel.edit.free.vip.VipBuyActivity;
import app.core.common.common.VipInfo;
import app.ads.camera.api.VipManager;
import app.ads.camera.module.ModuleContextHolder;
import app.ads.camera.module.ImageLoader;
import app.ads.camera.module.StringDecryptor;
import app.config4.FlagConfig;
import app.deeplink2.DeepLinkNavigation;
import app.core.common.lib.feature.ui.page.CardListAdapter;
import app.share.h5.ActivityLauncher;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.cache.storage.Throttle;
import app.media.DensityUtil;
import app.context.core.base.data.promotion.PromotionInfo;
import app.promo.common.common.common.item.BannerRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import platform.core.common.common.state.MemberState;
import core.util.camera.AppContext;

import login.device.LoginSupport;

public final class HomeCardViewHolder
   extends HomeCardAdapter.BaseAdvertHolder
{
  public final ImageView bannerImage;
  public final TextView moreText;
  public final TextView tagText;
  public final TextView actionText;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView buttonText;
  public final TextView linkText;
  public final TextView creditText;
  public final ExceptionLayout exceptionView;
  public final TextView hintText;
  public final ViewFlipper flipper;
  public final ImageView statusIcon;
  public final TextView statusText;
  public final TextView detailText;
  public final LinearLayoutCompat footerLayout;
  public final TextView headerText;
  public final LinearLayoutCompat clickLayout;
  public final Group groupViews;
  public final View divider;
  public final RecyclerView listView;
  public CardListAdapter adapter;
  public final boolean imageEnabled;
  public boolean footerEnabled;
  public boolean expanded;
  public String lastImageUrl;
  public Function0<Unit> retryAction;
  public final ImageView vipBadge;
  public final LinearLayout loadingContainer;
  
  public final boolean isFooterEnabled()
  {
    return this.footerEnabled;
  }
  
  public HomeCardViewHolder(View itemView, final HomeCardPresenter appContext, FragmentManager fragmentManager)
  {
    super(itemView);
    this.loadingContainer = ((LinearLayout)itemView.findViewById(R.id.a7e));
    this.headerText = ((TextView)itemView.findViewById(R.id.az3));
    this.bannerImage = ((ImageView)itemView.findViewById(R.id.a2s));
    this.tagText = ((TextView)itemView.findViewById(R.id.b33));
    this.statusText = ((TextView)itemView.findViewById(R.id.azs));
    this.detailText = ((TextView)itemView.findViewById(R.id.awc));
    this.statusIcon = ((ImageView)itemView.findViewById(R.id.zo));
    this.hintText = ((TextView)itemView.findViewById(R.id.b30));
    this.listView = ((RecyclerView)itemView.findViewById(R.id.amn));
    this.exceptionView = ((ExceptionLayout)itemView.findViewById(R.id.o_));
    this.moreText = ((TextView)itemView.findViewById(R.id.b09));
    this.actionText = ((TextView)itemView.findViewById(R.id.b2b));
    this.footerLayout = ((LinearLayoutCompat)itemView.findViewById(R.id.a60));
    this.clickLayout = ((LinearLayoutCompat)itemView.findViewById(R.id.a7a));
    this.divider = itemView.findViewById(R.id.aql);
    this.flipper = ((ViewFlipper)itemView.findViewById(R.id.b5w));
    this.groupViews = ((Group)itemView.findViewById(R.id.b60));
    this.titleText = ((TextView)itemView.findViewById(R.id.aw_));
    this.subtitleText = ((TextView)itemView.findViewById(R.id.aw8));
    this.buttonText = ((TextView)itemView.findViewById(R.id.awa));
    this.linkText = ((TextView)itemView.findViewById(R.id.aym));
    this.creditText = ((TextView)itemView.findViewById(R.id.ax0));
    this.imageEnabled = FlagConfig.isCardImageOn();
    this.lastImageUrl = "";
    this.vipBadge = ((ImageView)itemView.findViewById(R.id.a34));
    // Only the listed channel reads the footer flag; every other channel keeps the footer on.
    this.footerEnabled = (ModuleContextHolder.containsTxCamera(new ModuleContextHolder.AppContext2[] { ModuleContextHolder.AppContext2.XIUYING }) ? FlagConfig.isFooterOn() : true);
    final class CountListener
       extends Lambda
       implements Function1
    {
      @Override
      public Object invoke(Object o)
      {
        onCount(((Number)o).intValue());
        return Unit.INSTANCE;
      }
      
      public final void onCount(int count)
      {
        if (count < 1) {
          HomeCardViewHolder.applyListVisible(HomeCardViewHolder.this, false);
        }
        if (count < 3)
        {
          TextView moreText = HomeCardViewHolder.getMoreText(HomeCardViewHolder.this);
          if (moreText != null) {
            moreText.setVisibility(8);
          }
        }
      }
      
      CountListener()
      {
        super(1);
      }
    }
    this.adapter = new CardListAdapter(appContext, true, true, fragmentManager, 2, 1, new CountListener());
    TextView textView = this.tagText;
    if (textView != null)
    {
      String res = (textView).getContext().getString(R.string.ag7);
      (textView).setText(res);
      (textView).setVisibility(isFooterEnabled() ? 0 : 8);
    }
    textView = this.hintText;
    if (textView != null)
    {
      String res = (textView).getContext().getString(R.string.aj1);
      (textView).setText(res);
      (textView).setVisibility(isFooterEnabled() ? 0 : 8);
    }
    if ((textView = this.headerText) != null) {
      textView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View view)
        {
          HomeCardViewHolder.onCloseClick(appContext, view);
        }
      });
    }
    if ((textView = this.moreText) != null) {
      textView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View view)
        {
          HomeCardViewHolder.onMoreClick(appContext, view);
        }
      });
    }
    LinearLayoutCompat linearLayout;
    if ((linearLayout = this.footerLayout) != null) {
      linearLayout.setOnClickListener(HomeCardViewHolder::onHelpClick);
    }
    View view;
    if ((view = this.groupViews) != null) {
      view.setOnClickListener(HomeCardViewHolder::onVipClick);
    }
    if ((textView = this.linkText) != null) {
      textView.setOnClickListener(HomeCardViewHolder::onActionClick);
    }
    if ((textView = this.creditText) != null) {
      textView.setOnClickListener(new View.OnClickListener()
      {
        public final void onClick(View view)
        {
          HomeCardViewHolder.onRetryClick(HomeCardViewHolder.this, view);
        }
      });
    }
    if ((linearLayout = this.clickLayout) != null) {
      linearLayout.setOnClickListener(HomeCardViewHolder::onLoginClick);
    }
    RecyclerView recyclerView;
    if ((recyclerView = this.listView) != null)
    {
      recyclerView.addItemDecoration(new HomeUtils.BaseDecoration(DensityUtil.dp(recyclerView.getContext(), 6.0F)));
      recyclerView.setAdapter(this.adapter);
    }
    ExceptionLayout exceptionLayout = this.exceptionView;
    if (exceptionLayout != null) {
      exceptionLayout.setReloadOnclickListener(new HomeCardReloadListener(appContext));
    }
    ViewFlipper viewFlipper = this.flipper;
    if (viewFlipper != null)
    {
      MineCardNoticeLines.Companion.get().clear();
      List<String> imgList = MineCardNoticeLines.Companion.get().getImages();
      Iterator<String> pic = imgList.iterator();
      while (pic.hasNext())
      {
        String img = pic.next();
        Context context = viewFlipper.getContext();
        View view4 = createFlipText(context, img);
        viewFlipper.addView(view4);
      }
      if (imgList.size() > 1) {
        viewFlipper.setAutoStart(true);
      }
    }
    
  }
  
  public final TextView createFlipText(Context context, String txt)
  {
    TextView textView = new TextView(context);
    textView.setText(txt);
    textView.setTextColor(-1);
    textView.setTextSize(2, 11.0F);
    return textView;
  }
  
  public final PromotionInfo getFirstItem(int eventType)
  {
    List<PromotionInfo> items = BannerRepository.Companion.getItems(eventType);
    return items.isEmpty() ? null : items.get(0);
  }
  
  public final void refreshHeader()
  {
    VipInfo vipInfo = VipManager.Companion.getVipInfo();
    if (HomeUtils.Companion.isDebug()) {
      Log.d(HomeUtils.Companion.getTag(), StringDecryptor.decrypt("") + vipInfo);
    }
    View clickView = this.clickLayout;
    if (clickView != null) {
      clickView.setVisibility(0);
    }
    View footerView = this.footerLayout;
    if (footerView != null) {
      footerView.setVisibility(0);
    }
    MemberState member = VipManager.Companion.getMemberState();
    int state = CommonSharedPrefs.getInt(StringDecryptor.decrypt(""), AppContext.getContext(), StringDecryptor.decrypt(""), 0);
    String str;
    if (HomeUtils.Companion.isDebug())
    {
      str = HomeUtils.Companion.getTag();
      String message = new StringBuilder().append(StringDecryptor.decrypt("")).append(state).append(StringDecryptor.decrypt("")).append(member == null ? null : Boolean.valueOf(member.needsPurchase())).append(StringDecryptor.decrypt("")).append(member == null ? null : member.toString()).toString();
      Log.d(str, message);
    }
    if (state == 1)
    {
      (this.titleText).setText(CameraApp.Companion.getInstance().getString(R.string.a5u));
      (this.subtitleText).setText(CameraApp.Companion.getInstance().getString(R.string.a5m));
      (this.buttonText).setText(CameraApp.Companion.getInstance().getString(R.string.a5t));
    }
    else
    {
      (this.titleText).setText(CameraApp.Companion.getInstance().getString(R.string.aro));
      (this.subtitleText).setText(CameraApp.Companion.getInstance().getString(R.string.a5l));
      (this.buttonText).setText(CameraApp.Companion.getInstance().getString(R.string.a5m));
    }
    if (member == null)
    {
      (this.statusIcon).setImageResource(R.drawable.aij);
      str = (this.statusText).getContext().getString(R.string.a5s);
      (this.statusText).setText(str);
      str = (this.detailText).getContext().getString(R.string.a13);
      (this.detailText).setText(str);
      (this.clickLayout).setClickable(true);
      (this.clickLayout).setEnabled(true);
    }
    else if (member.needsPurchase())
    {
      switch (state)
      {
      case 0: 
        (this.statusIcon).setImageResource(R.drawable.aij);
        str = (this.statusText).getContext().getString(R.string.a5s);
        (this.statusText).setText(str);
        str = (this.detailText).getContext().getString(R.string.a13);
        (this.detailText).setText(str);
        (this.clickLayout).setClickable(true);
        (this.clickLayout).setEnabled(true);
        break;
      case 1: 
        (this.statusIcon).setImageResource(R.drawable.aij);
        (this.clickLayout).setClickable(true);
        (this.clickLayout).setEnabled(true);
        (this.statusText).setText(CameraApp.Companion.getInstance().getString(R.string.a2l));
        (this.detailText).setText(CameraApp.Companion.getInstance().getString(R.string.aue) + (vipInfo == null ? null : vipInfo.getTitle()));
        break;
      case 2: 
        (this.statusIcon).setImageResource(R.drawable.aij);
        str = (this.statusText).getContext().getString(R.string.a5s);
        (this.statusText).setText(str);
        str = (this.detailText).getContext().getString(R.string.a13);
        (this.detailText).setText(str);
        (this.clickLayout).setClickable(true);
        (this.clickLayout).setEnabled(true);
      }
    }
    else
    {
      ImageView iconView = this.statusIcon;
      String iconUrl = vipInfo == null ? null : vipInfo.getIconUrl();
      ImageLoader.load(iconView, iconUrl, R.drawable.aij, R.drawable.aij, null, false, false, 112, null);
      (this.clickLayout).setClickable(false);
      (this.clickLayout).setEnabled(false);
      (this.statusText).setText(vipInfo == null ? null : vipInfo.getSubtitle());
      long expireTime = CommonSharedPrefs.getLong(StringDecryptor.decrypt(""), AppContext.getContext(), StringDecryptor.decrypt(""), 0L);
      String firstPart;
      String secondPart;
      switch (state)
      {
      case 0: 
        firstPart = CameraApp.Companion.getInstance().getString(R.string.aue) + (vipInfo == null ? null : vipInfo.getTitle());
        secondPart = "";
        break;
      case 1: 
        if (app.ads.camera.module.cutout.guide.DateFormatHelper.COMPANION.isOverFiftyYears(expireTime)) {
          firstPart = CameraApp.Companion.getInstance().getString(R.string.asp) + CameraApp.Companion.getInstance().getString(R.string.aso);
        } else {
          firstPart = CameraApp.Companion.getInstance().getString(R.string.asp) + app.ads.camera.module.cutout.guide.DateFormatHelper.COMPANION.formatDate(expireTime);
        }
        secondPart = "";
        break;
      case 2: 
        firstPart = CameraApp.Companion.getInstance().getString(R.string.arx);
        secondPart = app.ads.camera.module.cutout.guide.DateFormatHelper.COMPANION.formatDate(expireTime) + CameraApp.Companion.getInstance().getString(R.string.arx);
        break;
      default: 
        firstPart = "";
        secondPart = "";
      }
      firstPart = firstPart + ' ' + secondPart;
      TextView textView = this.detailText;
      if (textView != null) {
        textView.setText(firstPart);
      }
    }
  }
  
  public final void setRetryAction(Function0<Unit> action)
  {
    this.retryAction = action;
  }
  
  public final void bind(List<Attachment> items, boolean showError, int totalCount)
  {
    boolean bool;
    setRetryAction((Function0)HomeCardNoopAction.INSTANCE);
    BaseAdapter localBaseAdapter = this.adapter;
    if (localBaseAdapter != null) {
      localBaseAdapter.setData(items);
    }
    if (HomeUtils.Companion.isDebug())
    {
      Log.d(HomeUtils.Companion.getTag(), StringDecryptor.decrypt("") + items);
    }
    if (items.isEmpty()) {
      setListVisible(false);
    } else {
      setListVisible(true);
    }
    refreshHeader();
    TextView more = this.moreText;
    if (totalCount > 2)
    {
      if (more != null) {
        more.setVisibility(0);
      }
    }
    else if (more != null) {
      more.setVisibility(8);
    }
    if (!isFooterEnabled()) {
      bool = false;
    } else {
      bool = showError;
    }
    ExceptionLayout exceptionLayout = this.exceptionView;
    if (bool)
    {
      if (exceptionLayout != null) {
        exceptionLayout.setVisibility(0);
      }
      if (exceptionLayout != null) {
        exceptionLayout.setLayoutState(ExceptionLayout.LayoutState.EMPTY);
      }
    }
    else
    {
      if (exceptionLayout != null) {
        exceptionLayout.setVisibility(8);
      }
    }
    ImageView bannerView = this.bannerImage;
    if (bannerView != null)
    {
      if (!this.imageEnabled)
      {
        bannerView.setVisibility(8);
      }
      else
      {
        PromotionInfo banner = getFirstItem(9);
        if (banner != null)
        {
          String str = banner.getImageUrl();
          if (str != null)
          {
            Float aspect = banner.getRatio();
            if (aspect != null)
            {
              float ratio = aspect;
              // Skip reloading when this banner was already shown.
              if (!this.expanded || !str.equals(this.lastImageUrl))
              {
                if (HomeUtils.Companion.isDebug())
                {
                  Log.d(HomeUtils.Companion.getTag(), StringDecryptor.decrypt(""));
                }
                this.lastImageUrl = str;
                bannerView.setVisibility(0);
                bannerView.setOnClickListener(clicked -> HomeCardViewHolder.onImageClick(banner, str, clicked));
                if (ratio > 0.0F)
                {
                  int screen = DensityUtil.getScreenSize(bannerView.getContext()).x;
                  bannerView.getLayoutParams().width = screen;
                  bannerView.getLayoutParams().height = ((int)(screen / ratio));
                }
                else
                {
                  bannerView.setAdjustViewBounds(true);
                }
                Glide.with(bannerView)
                    .load(ImageLoader.withWebpFormat(str))
                    .placeholder(R.drawable.a4i)
                    .error(R.drawable.a4i)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate()
                    .into(new HomeCardImageTarget(bannerView, this, str));
              }
            }
          }
        }
      }
    }
    View badge = this.vipBadge;
    if (badge != null) {
      badge.setVisibility(!VipManager.Companion.hasVipAccess() ? 8 : 0);
    }
  }
  
  public final void setListVisible(boolean flag)
  {
    RecyclerView recyclerView = this.listView;
    View loadingView = this.loadingContainer;
    if (flag)
    {
      if (recyclerView != null) {
        recyclerView.setVisibility(0);
      }
      if (loadingView != null) {
        loadingView.setVisibility(8);
      }
    }
    else
    {
      if (recyclerView != null) {
        recyclerView.setVisibility(8);
      }
      if (loadingView != null) {
        loadingView.setVisibility(0);
      }
    }
  }
  
  public static final void onImageClick(PromotionInfo banner, String url, View view)
  {
    Context context = view.getContext();
    banner.handleClick(context, "");
    String str = DeepLinkNavigation.Companion.isDeepLink(url) ? DeepLinkNavigation.Companion.getDeepLink(url) : "";
    EventTrackerKt.logEventFullDefaults(StringDecryptor.decrypt(""), null, null, StringDecryptor.decrypt(""), str, null, url, null, null, null, null, null, null, null, null, null, null, 130982, null);
  }
  
  public static final void onCloseClick(HomeCardPresenter appContext, View it)
  {
    appContext.dismiss();
  }
  
  public static final void onMoreClick(HomeCardPresenter appContext, View it)
  {
    appContext.markClicked();
    EventTrackerKt.logEventFullDefaults(StringDecryptor.decrypt(""), null, null, StringDecryptor.decrypt(""), null, null, null, null, null, null, StringDecryptor.decrypt(""), null, null, null, null, null, null, 130038, null);
  }
  
  public static final void onLoginClick(View it)
  {
    if (HomeUtils.Companion.isDebug()) {
      Log.d(HomeUtils.Companion.getTag(), StringDecryptor.decrypt(""));
    }
    if (!Throttle.isAllowed()) {
      return;
    }
    PhoneLoginActivity.startActivity(it.getContext(), Boolean.valueOf(LoginSupport.INSTANCE.isQuickLoginAvailable(it.getContext())));
  }
  
  public static final void onHelpClick(View it)
  {
    if (!Throttle.isAllowed()) {
      return;
    }
    VipBuyActivity.start(it.getContext(), StringDecryptor.decrypt(""));
  }
  
  public static final void onVipClick(View it)
  {
    if (!Throttle.isAllowed()) {
      return;
    }
    VipBuyActivity.start(it.getContext(), StringDecryptor.decrypt(""));
  }
  
  public static final void onActionClick(View it)
  {
    if (!Throttle.isAllowed()) {
      return;
    }
    if (FlagConfig.isShareEnabled())
    {
      ActivityLauncher.launch(it.getContext());
    }
    else
    {
      Intent local = new Intent(it.getContext(), WebViewActivity.class);
      local.addFlags(268435456);
      local.putExtra(StringDecryptor.decrypt(""), it.getContext().getString(R.string.c7));
      local.putExtra(StringDecryptor.decrypt(""), FlagConfig.getWebPageUrl());
      it.getContext().startActivity(local);
    }
  }
  
  public static final void onRetryClick(HomeCardViewHolder holdview, View view)
  {
    if (!Throttle.isAllowed()) {
      return;
    }
    Function0<Unit> retryAction = holdview.retryAction;
    if (retryAction != null) {
      retryAction.invoke();
    }
  }
  
  public static final boolean isExpanded(HomeCardViewHolder holder)
  {
    return holder.expanded;
  }
  
  public static final void setExpanded(HomeCardViewHolder holder, boolean flag)
  {
    holder.expanded = flag;
  }
  
  public static final void applyListVisible(HomeCardViewHolder holltragetlistcomponent, boolean show)
  {
    holltragetlistcomponent.setListVisible(show);
  }
  
  public static final TextView getMoreText(HomeCardViewHolder holder)
  {
    return holder.moreText;
  }
}
