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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.pangolin.AdvertiserCrawlers;
import org.lorvaria.mediation.pangolin.PangolinInitializer;
import org.lorvaria.mediation.pangolin.init.TTAdManagerHolder;

import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import ad.bidding.adapter.ParamKeys;
import ad.bidding.adapter.SessionParamWriter;
import ad.bidding.adapter.AppAdAction;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.inland.mediation.adapter.base.AdStyleType;
import ads.inland.mediation.spec.AdStyle;
import app.ads.core.util.StringUtils;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class PangolinNativeDrawExpressAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public static final boolean DEBUG = false;

    public static final String TAG = StringDecryptor.decode("");

    public PangolinDrawNativeExpressLoader pangoLinDrawNativeExpressLoader;

    @Override
    public void destroy() {
        if (pangoLinDrawNativeExpressLoader != null) {
            pangoLinDrawNativeExpressLoader.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decode("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        Initializers.getInstance(PangolinInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> vgTCls = Class.forName(StringDecryptor.decode(""));
            if (vgTCls != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, NativeAdRequest nativeRequestParameters,
                          NativeViewListener customEventNative) {

        Initializers.getInstance(PangolinInitializer.class).initialize(context, new AdNetworkInitializer.Companion() {
            @Override
            public void onSuccess() {
                pangoLinDrawNativeExpressLoader = new PangolinDrawNativeExpressLoader(context, nativeRequestParameters,
                        customEventNative,PangolinNativeDrawExpressAd.this.getSourceParseTag());
                pangoLinDrawNativeExpressLoader.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.PARAM_ERROR.code, ErrorCode.PARAM_ERROR.message);
                customEventNative.onFailed(adInfo,null);
            }
        });
    }

    public static class PangolinDrawNativeExpressLoader extends BaseNativeAdLoader<TTNativeExpressAd> {

        public TTAdNative mTTAdNative;
        public Context mContext;

        public NativeAdRequest mLoadAdBase;

        @Nullable
        public final String sourceTypeTag;
        public PangolinDrawExStaticNativeAd mPangolinDrawExStaticNativeAd;

        public PangolinDrawNativeExpressLoader(Context context,
                                       NativeAdRequest loadAdBase,
                                       NativeViewListener customEventNative, @Nullable String parseTag) {
            super(context,loadAdBase,customEventNative);
            this.mContext = context;
            this.mLoadAdBase = loadAdBase;
            this.sourceTypeTag = parseTag;
        }

        @Override
        public void onHulkAdDestroy() {
            mPangolinDrawExStaticNativeAd.onDestroy();
        }

        @Override
        public void onHulkAdLoad() {
            WeakReference<Activity> weakReference = AdActivityProvider.getInstance().getActivity();
            if (weakReference == null || weakReference.get() == null) {
                ErrorCode vgErrorCode = ErrorCode.ACTIVITY_EMPTY;
                AdErrorInfo vgAdError = new AdErrorInfo(vgErrorCode.code, vgErrorCode.message);
                fail(vgAdError,vgAdError.code);
                return;
            }
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(weakReference.get());
            if (TextUtils.isEmpty(placementId)) {
                ErrorCode vgErrorCode = ErrorCode.PLACEMENT_EMPTY;
                AdErrorInfo vgAdError = new AdErrorInfo(vgErrorCode.code, vgErrorCode.message);
                fail(vgAdError,vgAdError.code);
                return;
            }
            loadDrawExpressAd(placementId);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.EXPRESS;
        }

        @Override
        public BaseNativeAd<TTNativeExpressAd> onHulkAdSucceed(TTNativeExpressAd ttFeedAd) {
            mPangolinDrawExStaticNativeAd = new PangolinDrawExStaticNativeAd(mContext, this, ttFeedAd);
            return mPangolinDrawExStaticNativeAd;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adError) {
            return false;
        }

        /**
         * 信息流广告请求
         */
        private void loadDrawExpressAd(String mCodeId) {
            if (mAdSize == null) {
                ErrorCode vgErrorCode = ErrorCode.AD_SIZE_NULL;
                AdErrorInfo vgAdError = new AdErrorInfo(vgErrorCode.code, vgErrorCode.message);
                fail(vgAdError,vgAdError.code);
                return;
            }
            int widthDp;
            int heightDp;
            if (mLoadAdBase.fullWidth) {
                widthDp = TTAdManagerHolder.px2dip(mContext, mContext.getResources().getDisplayMetrics().widthPixels);
                heightDp = TTAdManagerHolder.px2dip(mContext, mContext.getResources().getDisplayMetrics().heightPixels);
            } else {
                TTAdManagerHolder.computeExpressAdWidth(mContext, mAdMargin, mAdWidth, mAdHeight);
                widthDp = TTAdManagerHolder.expressAdWidthDp;
                heightDp = TTAdManagerHolder.expressAdHeightDp;
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId) //广告位
                    .setAdCount(1)
                    .setSupportDeepLink(isSupportDeepLink)
                    .setExpressViewAcceptedSize(widthDp, heightDp) //期望模板广告view的size,单位dp
                    .setImageAcceptedSize(640, 320)
                    .build();

            mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    fail(TTAdManagerHolder.getErrorCode(code, message),
                            StringUtils.concat(
                                    sourceTypeTag,
                                    new StringBuilder(StringDecryptor.decode(""))
                                            .append(code)
                                            .append(StringDecryptor.decode(""))
                                            .append(message)
                                            .append(StringDecryptor.decode(""))
                                            .toString()));
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    if (ads == null || ads.size() == 0) {
                        ErrorCode vgErrorCode = ErrorCode.AD_EMPTY;
                        AdErrorInfo vgAdError = new AdErrorInfo(vgErrorCode.code, vgErrorCode.message);
                        fail(vgAdError,
                                StringUtils.concat(
                                        sourceTypeTag,
                                        new StringBuilder(StringDecryptor.decode(""))
                                                .append(vgAdError.code)
                                                .append(StringDecryptor.decode(""))
                                                .append(vgAdError.message)
                                                .append(StringDecryptor.decode(""))
                                                .toString()));
                        return;
                    }

                    final TTNativeExpressAd ttFeedAd = ads.get(0);

                    if (ttFeedAd == null) {
                        ErrorCode vgErrorCode = ErrorCode.AD_EMPTY;
                        AdErrorInfo vgAdError = new AdErrorInfo(vgErrorCode.code, vgErrorCode.message);
                        fail(vgAdError,
                                StringUtils.concat(
                                        sourceTypeTag,
                                        new StringBuilder(StringDecryptor.decode(""))
                                                .append(vgAdError.code)
                                                .append(StringDecryptor.decode(""))
                                                .append(vgAdError.message)
                                                .append(StringDecryptor.decode(""))
                                                .toString()));
                        return;
                    }
                    ttFeedAd.setCanInterruptVideoPlay(true);
                    ttFeedAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            if (mPangolinDrawExStaticNativeAd != null) {
                                mPangolinDrawExStaticNativeAd.notifyAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            if (mPangolinDrawExStaticNativeAd != null) {
                                mPangolinDrawExStaticNativeAd.notifyAdImpressed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            fail(TTAdManagerHolder.getErrorCode(i, s),
                                    StringUtils.concat(
                                            sourceTypeTag,
                                            new StringBuilder(StringDecryptor.decode(""))
                                                    .append(i)
                                                    .append(StringDecryptor.decode(""))
                                                    .append(s)
                                                    .append(StringDecryptor.decode(""))
                                                    .toString()));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            succeed(ttFeedAd);
                            if (mPangolinDrawExStaticNativeAd != null) {
                                mPangolinDrawExStaticNativeAd.setBannerView(view);
                            }
                        }
                    });
                    ttFeedAd.render();
                }
            });
        }

        public static class PangolinDrawExStaticNativeAd extends BaseNativeAd<TTNativeExpressAd> {

            public TTNativeExpressAd mTTNativeExpressAd;
            public View mBannerView;

            public PangolinDrawExStaticNativeAd(Context context,
                                         BaseNativeAdLoader<TTNativeExpressAd> mBaseNativeLoader,
                                         TTNativeExpressAd ad) {
                super(context, mBaseNativeLoader, ad);
                mTTNativeExpressAd = ad;
            }

            private void setBannerView(View view) {
                mBannerView = view;
            }

            @NonNull
            @Override
            public AdCrawler<?> getAdvertiserCrawler() {
                return new AdvertiserCrawlers.TTNativeExpressAdCrawler(3,
                        () -> Optional.fromNullable(mTTNativeExpressAd));
            }

            @NonNull
            @Override
            public Optional<String> getAppIconUrl() {
                if (mTTNativeExpressAd != null
                        && mTTNativeExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ResolvedAdData data = getResolveAdData();
                    if (data != null) {
                        return Optional.fromNullable(data.iconUrl);
                    }
                }
                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppName() {
                if (mTTNativeExpressAd != null
                        && mTTNativeExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ResolvedAdData data = getResolveAdData();
                    if (data != null) {
                        return Optional.fromNullable(data.appName);
                    }
                }
                return Optional.absent();
            }

            @NonNull
            @Override
            public Optional<String> getAppPackageName() {
                if (mTTNativeExpressAd != null
                        && mTTNativeExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ResolvedAdData data = getResolveAdData();
                    if (data != null) {
                        return Optional.fromNullable(data.packageName);
                    }
                }
                return Optional.absent();
            }

            @Override
            public int getInteractionType() {
                if (mTTNativeExpressAd != null
                        && mTTNativeExpressAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    return 1;
                }
                return super.getInteractionType();
            }

            @Override
            public void onPrepare(NativeViewBinder viewBinder, List<View> clickViewList) {
                notifyCallShowAd();
                if (mTTNativeExpressAd == null || viewBinder.mainView == null || mBannerView == null) {
                    return;
                }

                if (mBannerView.getParent() != null) {
                    Log.d(TAG, new StringBuilder(StringDecryptor.decode("")).append(mBannerView.getParent().toString()).toString());
                    return;
                }
                if (mBaseAdParameter != null && mBaseAdParameter.adType > 0) {
                    mTTNativeExpressAd.setSlideIntervalTime(mBaseAdParameter.adType * 1000);
                }
                if (viewBinder.mainView.getChildAt(0) != null) {
                    viewBinder.mainView.getChildAt(0).setVisibility(View.GONE);
                }
                if (viewBinder.mainView.getChildAt(1) != null) {
                    viewBinder.mainView.removeViewAt(1);
                }
                viewBinder.mainView.removeView(mBannerView);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                viewBinder.mainView.addView(mBannerView, layoutParams);

                switch (mTTNativeExpressAd.getInteractionType()) {
                    case TTAdConstant.INTERACTION_TYPE_DOWNLOAD:
                        mTTNativeExpressAd.setDownloadListener(mDownloadListener);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public long getExpiredTime() {
                return 3600000L;
            }

            @Override
            public void setContentNative(TTNativeExpressAd ad) {
                if (ad != null) {
                    Builder builder = new Builder(this, mBaseAdParameter);
                    builder.setIsExpress(true);
                    builder.setAdStyleType(AdStyleType.EXPRESS);
                    builder.setClickable(false);
                    builder.nativeType(true);
                    builder.setCacheable(true);
                    builder.build();
                }
            }

            @Override
            public void onDestroy() {
                if (mTTNativeExpressAd != null) {
                    mTTNativeExpressAd.destroy();
                }
            }

            @Override
            public void showDislikeDialog() {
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
                    PangolinDrawExStaticNativeAd.super.onDownloadFailed(appName);
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (isDownloadFinish) {
                        return;
                    }
                    isDownloadFinish = true;
                    PangolinDrawExStaticNativeAd.super.onDownloadFinished(appName);
                    notifyDownloadEnd(fileName,sourceTag,sourceTypeTag,appName,getUnitId(),null);
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.requestTime = SystemClock.elapsedRealtime();
                        SessionParamWriter writer = new SessionParamWriter();
                        writer.write(mBaseAdParameter, String.valueOf(mBaseAdParameter.getCacheDuration()), AppAdAction.DOWNLOAD);
                        ParamKeys.send(writer);
                    }
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (isInstall) {
                        return;
                    }
                    isInstall = true;
                    PangolinDrawExStaticNativeAd.super.onInstalled(appName);
                    notifyInstalled(fileName,sourceTag,sourceTypeTag,appName,getUnitId(),null);
                    if (mBaseAdParameter != null) {
                        mBaseAdParameter.installTime = SystemClock.elapsedRealtime();
                        SessionParamWriter writer = new SessionParamWriter();
                        writer.write(mBaseAdParameter, String.valueOf(mBaseAdParameter.getInstallTimeStamp()), AppAdAction.INSTALL);
                        ParamKeys.send(writer);
                    }
                }
            };
        }

    }
}
