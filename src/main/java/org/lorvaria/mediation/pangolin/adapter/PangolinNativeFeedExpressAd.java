package org.lorvaria.mediation.pangolin.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.pangolin.AdvertiserCrawlers;
import org.lorvaria.mediation.pangolin.PangolinInitializer;
import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import app.ads.camera.module.StringDecryptor;
import ads.cache.LimitConfig;
import ads.cache.SettingsStore;
import app.ads.loader.PrefixHelper;
import app.imagecache.util.GlideHelper;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.adapter.base.AdInfo;
import ad.crawl.AdCrawler;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.mediation.nativead.binder.ViewIdKeys;
import ads.sdk.core.stat.EventTypes;
import ad.bidding.adapter.SessionParamWriter;
import ad.bidding.adapter.ParamKeys;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.style.ClickType;
import ads.sdk.core.style.ImageMode;
import app.ads.core.util.StringUtils;

@Deprecated
@SuppressLint("LongLogTag")
public class PangolinNativeFeedExpressAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {
    public static final String TAG = StringDecryptor.decrypt("");
    public PangolinNativeFeedExpressLoader mPangoLinNativeFeedExpressLoader;
    public static final boolean DEBUG = false;

    @Override
    public void loadAd(@NonNull final Context context, @NonNull final NativeAdRequest serverExtras, @NonNull final NativeViewListener customEventListener) {
        Initializers.getInstance(PangolinInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
            @Override
            public final void onSuccess() {
                PangolinNativeFeedExpressAd.this.mPangoLinNativeFeedExpressLoader =
                        new PangolinNativeFeedExpressLoader(context, serverExtras, customEventListener, PangolinNativeFeedExpressAd.this.getSourceParseTag());
                PangolinNativeFeedExpressAd.this.mPangoLinNativeFeedExpressLoader.load();
            }

            @Override
            public final void onFailure() {
                ErrorCode errorCode = ErrorCode.INIT_FAILED;
                AdErrorInfo errorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                customEventListener.onError(errorInfo, null);
            }
        });
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public boolean isSupport() {
        boolean isExit = false;
        try {
            Class<?> spreadClass = Class.forName(StringDecryptor.decrypt(""));
            if(spreadClass!=null){
                isExit = true;
            }
        }catch (Throwable throwable){
            isExit = false;
        }
        return isExit;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Initializers.getInstance(PangolinInitializer.class).init(context);
    }

    @Override
    public void destroy() {
        BaseNativeAdLoader loader = this.mPangoLinNativeFeedExpressLoader;
        if (loader != null) {
            loader.destroy();
        }
    }

    public static class PangolinNativeFeedExpressLoader extends BaseNativeAdLoader<TTFeedAd> {
        public TTAdNative mTTAdNative;
        @Nullable
        public final String sourceTypeTag;
        public Context mContext;

        public PangolinNativeFeedExpressLoader(Context context, NativeAdRequest serverExtras, NativeViewListener customEventListener, @Nullable String sourceTypeTag) {
            super(context, serverExtras, customEventListener);
            this.mContext = context;
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            this.mTTAdNative = TTAdSdk.getAdManager().createAdNative(this.mContext);
            if (TextUtils.isEmpty(placementId)) {
                ErrorCode errorCode = ErrorCode.PARAM_INVALID;
                AdErrorInfo errorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                this.fail(errorInfo, errorInfo.code);
            } else {
                this.loadNativeFeedAd(placementId);
            }

        }

        private void loadNativeFeedAd(String codeId) {
            if (mAdSize == null) {
                ErrorCode errorCode = ErrorCode.PARAM_INVALID;
                AdErrorInfo errorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                this.fail(errorInfo, errorInfo.code);
            } else {
                mAdCount = LimitConfig.get(mContext).getLimit(mAdPositionId);

                int adWidth = mAdWidth;
                int adHeight = mAdHeight;
                if (adWidth == 0) {
                    if (TTAdManagerHolder.widthPixels == 0 || TTAdManagerHolder.heightPixels == 0) {
                        TTAdManagerHolder.getDisplayMetrics(mContext);
                    }
                    adWidth = TTAdManagerHolder.px2dip(mContext, TTAdManagerHolder.widthPixels);
                }

                AdSlot slot = (new AdSlot.Builder())
                        .setCodeId(codeId)
                        .setSupportDeepLink(isSupportDeepLink)
                        .supportRenderControl()
                        .setExpressViewAcceptedSize(adWidth - mAdMargin, adHeight)
                        .setAdCount(mAdCount)
                        .build();

                this.mTTAdNative.loadFeedAd(slot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        PangolinNativeFeedExpressLoader.this.fail(TTAdManagerHolder.getErrorCode(code, message), StringUtils.join(PangolinNativeFeedExpressLoader.this.sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(code).append(StringDecryptor.decrypt("")).append(message).append(StringDecryptor.decrypt("")).toString()));
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        TTFeedAd ad0 = (ads == null || ads.isEmpty()) ? null : ads.get(0);
                        if (ad0 == null) {
                            ErrorCode emptyAd = ErrorCode.AD_EMPTY;
                            AdErrorInfo errorInfo = new AdErrorInfo(emptyAd.code, emptyAd.message);
                            PangolinNativeFeedExpressLoader.this.fail(errorInfo, StringUtils.join(PangolinNativeFeedExpressLoader.this.sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(errorInfo.code).append(StringDecryptor.decrypt("")).append(errorInfo.message).append(StringDecryptor.decrypt("")).toString()));
                        } else {
                            ImageMode imageMode = ad0.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO ? ImageMode.VIDEO : ImageMode.SINGLE;
                            AdInfo loadAdParameter = PangolinNativeFeedExpressLoader.this.mLoadAdBase;
                            if (loadAdParameter != null) {
                                loadAdParameter.imageMode = imageMode;
                            }
                            PangolinNativeFeedExpressLoader.this.succeedList(ads);
                        }
                    }
                });
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public BaseNativeAd<TTFeedAd> onHulkAdSucceed(TTFeedAd ad) {
            return new PangoLinStaticNativeAd(this.mContext, this, ad);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adError) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {
        }


        public static class PangoLinStaticNativeAd extends BaseNativeAd<TTFeedAd> {
            public TTFeedAd ttFeedAd;
            public ImageView mBannerView;
            public ImageView mAdIconView;
            public Context mContext;

            @Override
            public long getExpiredTime() {
                return 1000 * 60 * 60;
            }

            @Override
            public void setContentNative(TTFeedAd nativeObj) {
                if (nativeObj != null) {
                    ImageMode imageMode = mBaseAdParameter.imageMode == null ? ImageMode.SINGLE : (ImageMode) mBaseAdParameter.imageMode;
                    int interactionType = nativeObj.getInteractionType();
                    ClickType clickType = ClickType.NONE;
                    switch (interactionType) {
                        case TTAdConstant.INTERACTION_TYPE_BROWSER:
                        case TTAdConstant.INTERACTION_TYPE_LANDING_PAGE:
                            clickType = ClickType.LANDING_PAGE;
                            break;
                        case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                            clickType = ClickType.DOWNLOAD;
                            break;
                        case TTAdConstant.INTERACTION_TYPE_DIAL:
                            clickType = ClickType.DIAL;
                            break;
                        default:
                    }

                    Builder builder = new Builder(this, mBaseAdParameter);
                    builder.setDownloadable(false);
                    builder.setClickable(true);
                    builder.setImageMode(imageMode);
                    builder.setExpressRender(true);
                    builder.setClickType(clickType);
                    builder.setCtaText(nativeObj.getButtonText());
                    builder.setIconUrl(TTAdManagerHolder.getImageUrlOrEmpty(nativeObj.getIcon()));
                    builder.setImageUrl(TTAdManagerHolder.getImageUrlOrEmpty(TTAdManagerHolder.getOrNull(nativeObj.getImageList(), 0)));
                    builder.setTitle(nativeObj.getTitle());
                    builder.setDescription(nativeObj.getDescription());
                    builder.build();
                }
            }

            @Override
            public int getInteractionType() {
                if (this.ttFeedAd != null && ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return 1;
                }
                return super.getInteractionType();
            }

            @NonNull
            @Override
            public Optional<String> getAppName() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ResolvedAdData data = this.getResolveAdData();
                    if (data != null) {
                        return Optional.fromNullable(data.appName);
                    }
                }

                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppIconUrl() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ResolvedAdData data = this.getResolveAdData();
                    if (data != null) {
                        return Optional.fromNullable(data.iconUrl);
                    }
                }

                return Optional.absent();
            }

            @NonNull
            @Override
            public AdCrawler<?> getAdvertiserCrawler() {
                return new AdvertiserCrawlers.TTFeedAdCrawler(2, () -> Optional.fromNullable(ttFeedAd));
            }

            @NonNull
            @Override
            public Optional<String> getAppPackageName() {
                if (ttFeedAd != null && ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ResolvedAdData data = this.getResolveAdData();
                    if (data != null) {
                        return Optional.fromNullable(data.packageName);
                    }
                }

                return Optional.absent();
            }

            public PangoLinStaticNativeAd(Context context, BaseNativeAdLoader<TTFeedAd> loader, TTFeedAd object) {
                super(context, loader, object);
                this.ttFeedAd = object;
                this.mContext = context;
            }

            private List<View> setCTAViews(final NativeViewBinder staticViewAttributes) {
                List<View> clickViewList = new ArrayList();
                boolean isExit = TextUtils.isEmpty(SettingsStore.get(mContext).getTitleWhitelist()) || mBaseAdParameter != null && SettingsStore.get(mContext).getTitleWhitelist().contains(mBaseAdParameter.titleKey);
                if(staticViewAttributes!=null){
                    Log.d(TAG, StringDecryptor.decrypt("")+staticViewAttributes.ctaView);
                    Log.d(TAG, StringDecryptor.decrypt("")+staticViewAttributes.adView);
                    Log.d(TAG, StringDecryptor.decrypt("")+staticViewAttributes.titleView);
                    Log.d(TAG, StringDecryptor.decrypt("")+staticViewAttributes.bannerView);
                    Log.d(TAG, StringDecryptor.decrypt("")+staticViewAttributes.iconView);
                    Log.d(TAG, StringDecryptor.decrypt("")+staticViewAttributes.iconView);
                }
                if (mBaseAdParameter != null && SettingsStore.get(mContext).getPlacementWhitelist().contains(mBaseAdParameter.placementId) && isExit) {
                    if (staticViewAttributes.adView != null && SettingsStore.get(mContext).getConfigJson().contains(ViewIdKeys.AD_VIEW)) {
                        clickViewList.add(staticViewAttributes.adView);
                    }
                    if (staticViewAttributes.iconView != null && SettingsStore.get(mContext).getConfigJson().contains(ViewIdKeys.ICON)) {
                        clickViewList.add(staticViewAttributes.iconView);
                    }
                    if (staticViewAttributes.bannerView != null && SettingsStore.get(mContext).getConfigJson().contains(ViewIdKeys.BANNER)) {
                        clickViewList.add(staticViewAttributes.bannerView);
                    }
                    if (staticViewAttributes.titleView != null & SettingsStore.get(mContext).getConfigJson().contains(ViewIdKeys.TITLE)) {
                        clickViewList.add(staticViewAttributes.titleView);
                    }
                    if (staticViewAttributes.descView != null & SettingsStore.get(mContext).getConfigJson().contains(ViewIdKeys.DESC)) {
                        clickViewList.add(staticViewAttributes.descView);
                    }
                    if (staticViewAttributes.ctaView != null & SettingsStore.get(mContext).getConfigJson().contains(ViewIdKeys.CTA)) {
                        clickViewList.add(staticViewAttributes.ctaView);
                    }
                } else {
                    if (staticViewAttributes.ctaView != null) {
                        clickViewList.add(staticViewAttributes.ctaView);
                    } else {
                        clickViewList.add(staticViewAttributes.adView);
                    }
                }
                return clickViewList;
            }


            @Override
            public void onPrepare(final NativeViewBinder staticViewAttributes, List<View> clickViewList) {
                notifyCallShowAd();
                if (null != ttFeedAd) {
                    ttFeedAd.setExpressRenderListener(new TTNativeAd.ExpressRenderListener() {
                        @Override
                        public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                            rendAdView(staticViewAttributes, clickViewList);
                        }
                    });
                    //开始渲染View

                    if (ttFeedAd == null) {
                        return;
                    }
                    ttFeedAd.render();
                }
            }

            private void rendAdView(final NativeViewBinder staticViewAttributes, List<View> clickViewList) {
                if (ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttFeedAd.setDownloadListener(this.mDownloadListener);
                    ttFeedAd.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                        @Override//视频播放完成回调
                        public void onVideoAdComplete(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdComplete();
                        }

                        @Override//视频继续播放
                        public void onVideoAdContinuePlay(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdContinuePlay();
                        }

                        @Override//视频播放暂停
                        public void onVideoAdPaused(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdPaused();
                        }

                        @Override//视频开始播放
                        public void onVideoAdStartPlay(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoAdStartPlay();
                        }

                        @Override
                        public void onVideoLoad(TTFeedAd ad) {
                            PangoLinStaticNativeAd.super.onVideoLoad();
                        }
                        @Override//视频播放出错回调
                        public void onVideoError(int errorCode, int extraCode) {
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {

                        }
                    });


                }
                List<View> creativeViewList = new ArrayList();
                creativeViewList.addAll(setCTAViews(staticViewAttributes));
                List<View> involvedViewList = new ArrayList();
                TextView ctaView = staticViewAttributes.ctaView;
                if (ctaView != null) {
                    involvedViewList.add(ctaView);
                }
                involvedViewList.addAll(setCTAViews(staticViewAttributes));
                if (clickViewList != null) {
                    for (View view : clickViewList) {
                        creativeViewList.add(view);
                    }
                }

                TextView textView;
                String text;
                if ((textView = staticViewAttributes.titleView) != null) {
                    if ((text = ttFeedAd.getTitle()) != null) {
                        textView.setText(text);
                    }
                }

                if ((textView = staticViewAttributes.descView) != null) {
                    if ((text = ttFeedAd.getDescription()) != null) {
                        textView.setText(text);
                    }
                }

                if ((textView = staticViewAttributes.ctaView) != null) {
                    text = ttFeedAd.getButtonText();
                    if (textView != null) {
                        if (TextUtils.isEmpty(text)) {
                            textView.setText(StringDecryptor.decrypt(""));
                        } else {
                            textView.setText(text);
                        }
                        PrefixHelper.setupCta(mContext, textView, mBaseAdParameter.placementId, mBaseAdParameter.titleKey, ttFeedAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
                    }
                }

                if (staticViewAttributes.adView != null) {
                    if (creativeViewList.size() == 0) {
                        creativeViewList.add(staticViewAttributes.adView);
                    }

                    ttFeedAd.registerViewForInteraction(staticViewAttributes.adView, creativeViewList, involvedViewList, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            PangoLinStaticNativeAd.this.notifyAdClicked();
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            PangoLinStaticNativeAd.this.notifyAdClicked();
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            PangoLinStaticNativeAd.this.notifyAdImpressed();
                        }
                    });
                }

            }

            public final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
                public boolean isDownloadFinish;
                public boolean isInstall;

                @Override
                public void onIdle() {
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    PangoLinStaticNativeAd.super.onDownloadFailed(appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (!this.isDownloadFinish) {
                        this.isDownloadFinish = true;
                        PangoLinStaticNativeAd.super.onDownloadFinished(appName);
                        PangoLinStaticNativeAd.this.notifyDownloadEnd(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);

                        if (mBaseAdParameter != null) {
                            mBaseAdParameter.downloadFinishTime = SystemClock.elapsedRealtime();
                            SessionParamWriter param = new SessionParamWriter();
                            param.write(mBaseAdParameter, mBaseAdParameter.getAdUnitId(), EventTypes.DOWNLOAD_FINISHED);
                            ParamKeys.report(param);
                        }
                    }


                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (!this.isInstall) {
                        this.isInstall = true;
                        PangoLinStaticNativeAd.super.onInstalled(appName);
                        notifyInstalled(fileName, sourceTag, sourceTypeTag, appName, getUnitId(), null);

                        if (mBaseAdParameter != null) {
                            mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
                            SessionParamWriter writer = new SessionParamWriter();
                            writer.write(mBaseAdParameter, mBaseAdParameter.getDeeplinkUrl(), EventTypes.INSTALLED);
                            ParamKeys.report(writer);
                        }
                    }
                }
            };


            @Override
            public void onDestroy() {
                if (ttFeedAd != null) {
                    ttFeedAd.destroy();
                    ttFeedAd = null;
                }

                if (mBannerView != null) {

                    GlideHelper.clear(mContext, mBannerView);
                    mBannerView = null;
                }

                if (mAdIconView != null) {

                    GlideHelper.clear(mContext, mAdIconView);
                    mAdIconView = null;
                }
            }

            @Override
            public void showDislikeDialog() {
                if (ttFeedAd != null) {
                    bindDislikeAction(ttFeedAd);
                }
            }

            private void bindDislikeAction(TTFeedAd ad) {
                WeakReference<Activity> activity = AdActivityProvider.getInstance().getActivity();
                if (activity != null && activity.get() != null) {
                    TTAdDislike dislikeDialog = ad.getDislikeDialog(activity.get());
                    if (dislikeDialog != null) {
                        dislikeDialog.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onCancel() {
                                dislikeCancel();
                            }

                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onSelected(int index, String val, boolean enforce) {
                                dislikeSelected(index, val);
                            }
                        });
                    }

                    if (dislikeDialog != null) {
                        dislikeDialog.showDislikeDialog();
                    }
                }
            }
        }
    }

}
