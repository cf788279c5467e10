package org.lorvaria.mediation.pangolin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.common.base.Function;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Predicates;
import com.google.common.collect.Iterables;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.pangolin.AdvertiserCrawlers;
import org.lorvaria.mediation.pangolin.PangolinInitializer;
import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import ads.cache.SettingsStore;
import ad.bidding.adapter.ParamKeys;
import ad.bidding.adapter.SessionParamWriter;
import ad.bidding.adapter.AppAdAction;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.imagecache.util.GlideHelper;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.sdk.core.init.Initializers;
import ads.common.core.message.MessageFormatter;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.mediation.nativead.binder.ViewIdKeys;
import ad.crawl.AdCrawler;
import ads.common.core.style.AdMediaSpec;
import ads.inland.mediation.spec.AdStyle;
import ads.common.core.style.LayoutType;
import app.ads.loader.PrefixHelper;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class PangolinNativeDrawAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

  public static final boolean DEBUG = false;
  public static final String TAG = StringDecryptor.decrypt("");
  public PangoLinNativeDrawLoader mPangoLinNativeDrawLoader;

  @Override public void destroy() {
    if (mPangoLinNativeDrawLoader != null) {
      mPangoLinNativeDrawLoader.destroy();
    }
  }

  @Override public String getSourceParseTag() {
    return StringDecryptor.decrypt("");
  }

  @Override public String getSourceTag() {
    return StringDecryptor.decrypt("");
  }

  @Override public void init(Context context) {
    super.init(context);
    Initializers.getInstance(PangolinInitializer.class).init(context);
  }

  @Override public boolean isSupport() {
    try {
      return Class.forName(StringDecryptor.decrypt("")) != null;
    } catch (Throwable ignored) {

    }
    return false;
  }

  @Override public void loadAd(final Context context, final NativeAdRequest nativeRequestParameter, final NativeViewListener customEventListener) {

    Initializers.getInstance(PangolinInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
      @Override public void onSuccess() {
        mPangoLinNativeDrawLoader = new PangoLinNativeDrawLoader(context, nativeRequestParameter, customEventListener, getSourceParseTag());
        mPangoLinNativeDrawLoader.load();
      }

      @Override public void onFailure() {
        ErrorCode AdErrorCode = ErrorCode.LOAD_FAILED;
        AdErrorInfo AdErrorInfo = new AdErrorInfo(AdErrorCode.code, AdErrorCode.message);
        customEventListener.onError(AdErrorInfo, null);
      }
    });
  }

  public static class PangoLinNativeDrawLoader extends BaseNativeAdLoader<List<TTDrawFeedAd>> {

    public TTAdNative mTTAdNative;
    public Context mContext;
    public PangoLinStaticNativeAd mPangoLinStaticNativeAd;
    @Nullable public final String sourceTypeTag;

    public PangoLinNativeDrawLoader(Context context, NativeAdRequest nativeRequestParameter, NativeViewListener nativeViewListener, @Nullable String sourceTypeTag) {
      super(context, nativeRequestParameter, nativeViewListener);
      mContext = context;
      this.sourceTypeTag = sourceTypeTag;
    }

    @Override public AdStyle onHulkAdStyle() {
      return AdStyle.DRAW;
    }

    @Override public boolean onHulkAdError(AdErrorInfo AdErrorInfo) {
      return false;
    }

    @Override public void onHulkAdLoad() {

      mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
      String placementId = this.placementId;
      if (TextUtils.isEmpty(placementId)) {
        ErrorCode AdErrorCode = ErrorCode.PLACEMENT_EMPTY;
        AdErrorInfo AdErrorInfo = new AdErrorInfo(AdErrorCode.code, AdErrorCode.message);
        fail(AdErrorInfo, AdErrorInfo.message);
        return;
      }

      loadNativeDrawAd(placementId);
    }

    @Override public BaseNativeAd<List<TTDrawFeedAd>> onHulkAdSucceed(List<TTDrawFeedAd> TTDrawFeedAd) {
      mPangoLinStaticNativeAd = new PangoLinStaticNativeAd(mContext, this, TTDrawFeedAd);
      return mPangoLinStaticNativeAd;
    }

    private void loadNativeDrawAd(String placementId) {
      if (mAdSize == null) {
        ErrorCode AdErrorCode = ErrorCode.PLACEMENT_EMPTY;
        AdErrorInfo AdErrorInfo = new AdErrorInfo(AdErrorCode.code, AdErrorCode.message);
        fail(AdErrorInfo, AdErrorInfo.message);

        return;
      }

      if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
        TTAdManagerHolder.getDisplayMetrics(mContext);
        if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
          TTAdManagerHolder.widthPixels = AdMediaSpec.screen.getHeight();
          TTAdManagerHolder.heightPixels = AdMediaSpec.screen.getHeight();
        }
      }

      final AdSlot slot = new AdSlot.Builder().setCodeId(placementId) // 广告位id
          .setSupportDeepLink(isSupportDeepLink).setImageAcceptedSize(TTAdManagerHolder.widthPixels, TTAdManagerHolder.heightPixels).setAdCount(mAdCount).build();

      // -------------------------- 穿山甲 广告请求 逻辑
      mTTAdNative.loadDrawFeedAd(slot, new TTAdNative.DrawFeedAdListener() {
        @Override public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
          if (list == null || list.isEmpty() || list.get(0) == null) {
            ErrorCode AdErrorCode = ErrorCode.AD_EMPTY;
            AdErrorInfo AdErrorInfo = new AdErrorInfo(AdErrorCode.code, AdErrorCode.message);
            fail(AdErrorInfo, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(AdErrorInfo.message)
                .append(StringDecryptor.decrypt("")).append(AdErrorInfo.code)
                .append(StringDecryptor.decrypt("")).toString()));
            return;
          }
          succeed(list);
        }

        @Override public void onError(int i, String s) {
          AdErrorInfo AdErrorInfo = TTAdManagerHolder.getErrorCode(i, s);
          fail(AdErrorInfo, MessageFormatter.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(i)
              .append(StringDecryptor.decrypt("")).append(s).append(StringDecryptor.decrypt("")).toString()));
        }
      });
    }

    @Override public void onHulkAdDestroy() {
      mPangoLinStaticNativeAd.onDestroy();
    }

    public static class PangoLinStaticNativeAd extends BaseNativeAd<List<TTDrawFeedAd>> {

      public Context mContext;
      public List<TTDrawFeedAd> ttDrawFeedAds;
      public final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        public boolean isInstall;
        public boolean isDownloadFinish;

        @Override public void onIdle() {

        }

        @SuppressLint("SetTextI18n") @Override public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @SuppressLint("SetTextI18n") @Override public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

        }

        @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) {
          if (isDownloadFinish) return;
          isDownloadFinish = true;
          notifyDownloadEnd(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);
          if (mBaseAdParameter != null) {
            mBaseAdParameter.requestTime = SystemClock.elapsedRealtime();
            SessionParamWriter writer = new SessionParamWriter();
            writer.write(mBaseAdParameter, mBaseAdParameter.getUnitId(), AppAdAction.DOWNLOAD);
            ParamKeys.send(writer);
          }
        }

        @Override public void onInstalled(String fileName, String appName) {
          if (isInstall) return;
          isInstall = true;
          notifyInstalled(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);
          if (mBaseAdParameter != null) {
            mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
            SessionParamWriter writer = new SessionParamWriter();
            writer.write(mBaseAdParameter, mBaseAdParameter.getPackageName(), AppAdAction.INSTALL);
            ParamKeys.send(writer);
          }
        }
      };

      public PangoLinStaticNativeAd(Context context, BaseNativeAdLoader<List<TTDrawFeedAd>> nativeAdLoader, List<TTDrawFeedAd> ttDrawFeedAds) {
        super(context, nativeAdLoader, ttDrawFeedAds);
        this.ttDrawFeedAds = ttDrawFeedAds;
        mContext = context;
      }

      @NonNull @Override public AdCrawler<?> getAdvertiserCrawler() {

        return new AdvertiserCrawlers.TTDrawFeedAdCrawler(() -> Optional.fromNullable(ttDrawFeedAds.get(0)));
      }

      @NonNull @Override public Optional<String> getAppIconUrl() {
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {
          TTDrawFeedAd ttNativeAd = ttDrawFeedAds.get(0);
          if (ttNativeAd == null) {
            return Optional.absent();
          }
          if (ttNativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ResolvedAdData resolveAdData = getResolveAdData();
            if (resolveAdData != null) {
              return Optional.fromNullable(resolveAdData.iconUrl);
            }
          }
        }
        return Optional.absent();
      }

      @NonNull @Override public Optional<String> getAppName() {
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {
          TTDrawFeedAd ttNativeAd = ttDrawFeedAds.get(0);
          if (ttNativeAd == null) {
            return Optional.absent();
          }
          if (ttNativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ResolvedAdData resolveAdData = getResolveAdData();
            if (resolveAdData != null) {
              return Optional.fromNullable(resolveAdData.appName);
            }
          }
        }
        return Optional.absent();
      }

      @NonNull @Override public Optional<String> getAppPackageName() {
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {
          TTDrawFeedAd ttNativeAd = ttDrawFeedAds.get(0);
          if (ttNativeAd == null) {
            return Optional.absent();
          }
          if (ttNativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ResolvedAdData resolveAdData = getResolveAdData();
            if (resolveAdData != null) {
              return Optional.fromNullable(resolveAdData.packageName);
            }
          }
        }
        return Optional.absent();
      }

      @Override public void setContentNative(List<TTDrawFeedAd> nativeAd) {

        if (nativeAd != null && nativeAd.size() > 0) {
          TTDrawFeedAd ttNativeAd = nativeAd.get(0);

          LayoutType layoutType;

          int interactionType = ttNativeAd.getInteractionType();
          if (interactionType == TTAdConstant.INTERACTION_TYPE_BROWSER // 浏览器打开
              || interactionType == TTAdConstant.INTERACTION_TYPE_LANDING_PAGE // 落地页
          ) {
            layoutType = LayoutType.ICON;
          } else if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) // 下载
          {
            layoutType = LayoutType.IMAGE;
          } else if (interactionType == TTAdConstant.INTERACTION_TYPE_DIAL) // 拨打
          {
            layoutType = LayoutType.TEXT;
          } else {
            layoutType = LayoutType.DEFAULT;
          }

          // 构建一个原生广告
          BaseNativeAd.Builder AdErrorInfo = new BaseNativeAd.Builder(this, mBaseAdParameter);

          AdErrorInfo.setAutoPlay(false);
          AdErrorInfo.nativeType(true);
          AdErrorInfo.setShowTitle(true);
          AdErrorInfo.setLayoutType(layoutType);
          AdErrorInfo.setCtaText(ttNativeAd.getButtonText());
          AdErrorInfo.setIconUrl(TTAdManagerHolder.getImageUrlOrEmpty(ttNativeAd.getIcon()));
          AdErrorInfo.setImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(TTAdManagerHolder.getOrNull(ttNativeAd.getImageList(), 0)));

          AdErrorInfo.setTitle(ttNativeAd.getTitle());
          AdErrorInfo.setDescription(ttNativeAd.getDescription());

          AdErrorInfo.build();
        }
      }

      @Override public int getInteractionType() {
        return Iterables.tryFind(MoreObjects.firstNonNull(ttDrawFeedAds, Collections.<TTDrawFeedAd>emptyList()), Predicates.<TTDrawFeedAd>and(Predicates.notNull(), Predicates.<TTDrawFeedAd>alwaysTrue()))
            .transform(new Function<TTDrawFeedAd, Integer>() {
              @Override public Integer apply(TTDrawFeedAd ttNativeAd) {
                return ttNativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD ? 1 : PangoLinStaticNativeAd.super.getInteractionType();
              }
            }).or(PangoLinStaticNativeAd.super.getInteractionType());
      }

      @Override public void onPrepare(final NativeViewBinder nativeBinder, final List<View> namedViews) {
        notifyCallShowAd();

        if (ttDrawFeedAds == null || ttDrawFeedAds.size() <= 0) {
          return;
        }
        TTDrawFeedAd ttNativeAd = ttDrawFeedAds.get(0);
        if (ttNativeAd == null) {
          return;
        }
        try {
          // 传递暂停按钮（可选）
          if (nativeBinder.placeholder != null) {
            // 设置在dislike弹窗关闭后，是否恢复视频播放 true为允许，false为不允许
            ttNativeAd.setCanInterruptVideoPlay(true);
            ttNativeAd.setPauseIcon(nativeBinder.placeholder, nativeBinder.pauseIconSize);
          }
        } catch (Exception e) {
        }
        if (nativeBinder.clickView == null || nativeBinder.mediaView == null) {
          return;
        }
        WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
        if (activityWeakReference != null && activityWeakReference.get() != null) {
          ttNativeAd.setActivityForDownloadApp(activityWeakReference.get());
        }
        if (ttNativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
          ttNativeAd.setDownloadListener(mDownloadListener);
        }

        if (nativeBinder.iconView != null && !TextUtils.isEmpty(getIconImageUrl())) {
          TTImage lTImage = ttNativeAd.getIcon();
          if (lTImage != null && lTImage.isValid()) {
            GlideHelper.load(mContext, getIconImageUrl(), nativeBinder.iconView);
          }
        }
        // 显示广告logo
        if (nativeBinder.logoView != null && ttNativeAd.getAdLogo() != null) {

          FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams.gravity = Gravity.RIGHT;
          ImageView logoView = new ImageView(mContext);
          logoView.setLayoutParams(layoutParams);
          logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
          logoView.setImageBitmap(ttNativeAd.getAdLogo());

          nativeBinder.logoView.removeAllViews();
          nativeBinder.logoView.addView(logoView);
        }
        if (nativeBinder.mediaView != null) {

          nativeBinder.mediaView.removeAllViews();
          final View adView = ttNativeAd.getAdView();
          if (adView != null && adView.getParent() == null) {
            if (nativeBinder.keepRatio) {

              nativeBinder.mediaView.addView(adView);
            } else {
              if (TTAdManagerHolder.heightPixels > 0 && TTAdManagerHolder.widthPixels > 0 && nativeBinder.mediaView.getHeight() > 0) {
                double ratio = 1D * TTAdManagerHolder.heightPixels / TTAdManagerHolder.widthPixels;
                // 按屏幕宽高比缩放，居中并以黑色填充背景
                if (ratio > 0) {

                  final FrameLayout frameLayout = new FrameLayout(mContext);
                  FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (nativeBinder.mediaView.getHeight() / ratio), nativeBinder.mediaView.getHeight());
                  layoutParams.gravity = Gravity.CENTER;

                  frameLayout.setLayoutParams(layoutParams);

                  frameLayout.addView(adView);

                  nativeBinder.mediaView.addView(frameLayout);

                  nativeBinder.mediaView.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
                } else {

                  nativeBinder.mediaView.addView(adView);
                }

              } else {

                nativeBinder.mediaView.addView(adView);
              }
            }
          }
        }

        // 注册需要点击的view
        final List<View> clickViews = setCTAViews(nativeBinder, namedViews);

        // 注册需要被视为创意元素的view
        final List<View> creativeViews = new ArrayList<>();
        creativeViews.add(nativeBinder.mediaView);
        if (namedViews != null) {
          creativeViews.addAll(namedViews);
        }

        if (nativeBinder.titleView != null) {
          String title = ttNativeAd.getTitle();
          if (nativeBinder.titleView != null && title != null) {
            nativeBinder.titleView.setText(title);
          }
        }
        if (nativeBinder.descView != null) {
          String desc = ttNativeAd.getDescription();
          if (nativeBinder.descView != null && desc != null) {
            nativeBinder.descView.setText(desc);
          }
        }
        if (nativeBinder.ctaView != null) {
          String ctaText = ttNativeAd.getButtonText();
          if (nativeBinder.ctaView != null && nativeBinder.ctaView != null) {
            if (TextUtils.isEmpty(ctaText)) {
              nativeBinder.ctaView.setText(StringDecryptor.decrypt(""));
            } else {
              nativeBinder.ctaView.setText(ctaText);
            }

            PrefixHelper.bindView(mContext, nativeBinder.ctaView, mBaseAdParameter.adPositionId,
                mBaseAdParameter.sourceType, ttNativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
          }
        }

          // 注册点击交互
          if (nativeBinder.clickView != null) {

            if (creativeViews.size() == 0) {
              creativeViews.add(nativeBinder.clickView);
            }
            ttNativeAd.registerViewForInteraction(nativeBinder.clickView, creativeViews, clickViews, new TTNativeAd.AdInteractionListener() {

              @Override public void onAdClicked(View view, TTNativeAd nativeAd) {

                // 广告点击回调
                notifyAdClicked();
              }

              @Override public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                notifyAdClicked();
              }

              @Override public void onAdShow(TTNativeAd nativeAd) {

                // 广告开始展示
                notifyAdImpressed();
              }
            });
          }
      }

      private List<View> setCTAViews(NativeViewBinder nativeBinder, List<View> namedViews) {

        List<View> clickViews = new ArrayList<>();

        if (nativeBinder != null) {
          Log.d(TAG, StringDecryptor.decrypt("") + nativeBinder.ctaView);
          Log.d(TAG, StringDecryptor.decrypt("") + nativeBinder.clickView);
          Log.d(TAG, StringDecryptor.decrypt("") + nativeBinder.titleView);
          Log.d(TAG, StringDecryptor.decrypt("") + nativeBinder.iconView);
          Log.d(TAG, StringDecryptor.decrypt("") + nativeBinder.mediaView);
          Log.d(TAG, StringDecryptor.decrypt("") + nativeBinder.mediaView);
        }
        if (mBaseAdParameter != null && SettingsStore.getInstance(mContext).getTags().contains(mBaseAdParameter.adPositionId)) {
          if (nativeBinder.iconView != null
              && SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.ICON_VIEW)) {

            clickViews.add(nativeBinder.iconView);
          }
          if (nativeBinder.titleView != null & SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.TITLE_VIEW)) {

            clickViews.add(nativeBinder.titleView);
          }
          if (nativeBinder.descView != null & SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.DESC_VIEW)) {

            clickViews.add(nativeBinder.descView);
          }
          if (nativeBinder.ctaView != null & SettingsStore.getInstance(mContext).getConfigJson().contains(ViewIdKeys.CTA_VIEW)) {

            clickViews.add(nativeBinder.ctaView);
          }
        } else {

          if (nativeBinder.ctaView != null) {
            clickViews.add(nativeBinder.ctaView);
          } else {
            clickViews.add(nativeBinder.clickView);
          }
        }
        if (namedViews != null && namedViews.size() > 0) {
          clickViews.addAll(namedViews);
        }
        return clickViews;
      }

      @Override public void showDislikeDialog() {
        TTDrawFeedAd ttNativeAd = null;
        if (ttDrawFeedAds != null && ttDrawFeedAds.size() > 0) {
          ttNativeAd = ttDrawFeedAds.get(0);
        }
        if (ttNativeAd == null) {
          return;
        }
        bindDislikeAction(ttNativeAd);
      }

      private void bindDislikeAction(TTDrawFeedAd ad) {
        WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
        if (activityWeakReference != null && activityWeakReference.get() != null) {
          TTAdDislike dialog = ad.getDislikeDialog(activityWeakReference.get());

          if (dialog != null) {
            dialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
              @Override public void onShow() {
              }

              @Override public void onSelected(int position, String value, boolean enforce) {
                dislikeSelected(position, value);
              }

              @Override public void onCancel() {
                dislikeCancel();
              }
            });
          }
          if (dialog != null) {
            dialog.showDislikeDialog();
          }
        }
      }

      @Override public void onDestroy() {

      }
    }

  }

}
