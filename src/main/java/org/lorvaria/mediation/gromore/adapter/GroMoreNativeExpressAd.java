package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.R;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.analytics.tracking.event.ProductEventBuilder;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.base.AdStyleType;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class GroMoreNativeExpressAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {


    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;

    @Override
    public void destroy() {

    }

    @Override
    public String getSourceParseTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        return StringDecryptor.decrypt("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        GroMoreInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        try {
            Class<?> adapterClass = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + adapterClass);
            }
            return adapterClass != null;
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), e);
            }
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeAdRequest baseAdParameter, NativeViewListener adIListener) {
        new GroMoreNativeExpressAdLoader(context, baseAdParameter, adIListener, getSourceParseTag()).load();
    }

    /**
     * 穿山甲静态Native广告
     */
    public static class GroMoreStaticNativeExpressAd extends BaseNativeAd<GMNativeAd> implements IGroMoreAdInfo {

        public Context mContext;
        public GMNativeAd mNativeAd;

        public GroMoreStaticNativeExpressAd(Context context, BaseNativeAdLoader loader, @Nullable GMNativeAd nativeAd) {
            super(context, loader, nativeAd);
            this.mNativeAd = nativeAd;
            this.mContext = context;
        }

        @Override
        public long getExpiredTime() {
            return 1000 * 60 * 30;
        }


        @Override
        public String getPlacementId() {
            if (mNativeAd != null) {
                GMAdEcpmInfo adEcpmInfo = mNativeAd.getShowEcpm();
                if (adEcpmInfo != null) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt("") + adEcpmInfo.getAdNetworkRitId());
                    }
                    return adEcpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mNativeAd != null) {
                return mNativeAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void onDestroy() {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            if (mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }
            mContext = null;
        }

        @Override
        public void onPrepare(NativeViewBinder nativeStaticViewHolder, @Nullable List<View> clickViewList) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (mNativeAd == null) {
                return;
            }
            boolean isReady = mNativeAd.isReady();

            // Not ready yet: report the event and skip rendering
            if (!isReady) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                ProductEventBuilder adReportEvent = new ProductEventBuilder();
                adReportEvent.setEvent(StringDecryptor.decrypt(""));
                adReportEvent.setAction(StringDecryptor.decrypt(""));
                adReportEvent.setSlotId(mBaseAdParameter.slotId);
                adReportEvent.setClientId(mBaseAdParameter.clientId);
                adReportEvent.setLabel(StringDecryptor.decrypt(""));
                adReportEvent.build().send();
                return;
            }
            if (nativeStaticViewHolder == null || nativeStaticViewHolder.container == null) return;

            ViewGroup container = nativeStaticViewHolder.container;
            if (container.getChildAt(0) != null) {
                container.getChildAt(0).setVisibility(View.GONE);
            }
            if (container.getChildAt(1) != null) {
                container.removeViewAt(1);
            }
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            if (mNativeAd.hasDislike()) {
                WeakReference<Activity> weakReference = AdActivityProvider.getInstance().getActivity();
                if (weakReference != null && weakReference.get() != null) {
                    mNativeAd.setDislikeCallback(weakReference.get(), new GMDislikeCallback() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onSelected(int i, String s) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecryptor.decrypt("") + s);
                            }
                            dislikeSelected(i, s);
                        }

                        @Override
                        public void onCancel() {
                            if (DEBUG) {
                                Log.d(TAG, StringDecryptor.decrypt(""));
                            }
                        }

                        @Override
                        public void onRefuse() {

                        }
                    });
                }
            }
            mNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {


                @Override
                public void onAdShow() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeExpressAd.this);
                    notifyAdImpressed();
                }

                @Override
                public void onAdClick() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    notifyAdClicked();
                }

                @Override
                public void onRenderFail(View nativeExpressView, String error, int code) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + error);
                    }
                    notifyAdImpressed(code, StringDecryptor.decrypt(""));
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    try {
                        LayoutInflater inflate = LayoutInflater.from(mContext);
                        View expressAdView = inflate.inflate(R.layout.listitem_ad_native_express, nativeStaticViewHolder.container, false);
                        nativeStaticViewHolder.container.removeAllViews();
                        nativeStaticViewHolder.container.addView(expressAdView);
                        ViewGroup adContainerView = expressAdView.findViewById(R.id.iv_listitem_express);
                        if (adContainerView == null) {
                            return;
                        }
                        //渲染成功后获取广告view并展示
                        View view = mNativeAd.getExpressView();
                        int format;
                        if (width == -1 && height == -2) {
                            format = ViewGroup.LayoutParams.MATCH_PARENT;
                        } else {
                            format = DisplayUtils.getScreenWidth(mContext) * 3 / 4;
                        }
                        if (view != null) {
                            DisplayUtils.removeFromParent(view);
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(format, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER;
                            adContainerView.removeAllViews();
                            adContainerView.addView(view, layoutParams);
                        }

                    } catch (Exception e) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt("") + e.toString());
                            e.printStackTrace();
                        }
                    }

                }
            });
            mNativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onVideoPause() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onVideoResume() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }
            });
            mNativeAd.render();
        }

        @Override
        public void showDislikeDialog() {
        }

        @Override
        public void setContentNative(@Nullable GMNativeAd nativeAd) {
            if (nativeAd != null) {
                AdStyleType adStyleType = mBaseAdParameter.adStyleType == null ? AdStyleType.NATIVE : mBaseAdParameter.adStyleType;
                BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                builder.setClickable(false);
                builder.nativeType(true);
                builder.setAdStyleType(adStyleType);
                builder.setCallToAction(nativeAd.getInteractionType() == 4 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""));
                builder.setIconUrl(nativeAd.getIconUrl());
                builder.setImageUrl(nativeAd.getImageUrl());
                builder.setTitle(nativeAd.getTitle());
                builder.setDescription(nativeAd.getDescription());
                builder.build();
            }
        }
    }

    public static class GroMoreNativeExpressAdLoader extends BaseNativeAdLoader<GMNativeAd> {

        public GMUnifiedNativeAd mTTAdNative;
        @Nullable
        public final String sourceTypeTag;

        public GroMoreNativeExpressAdLoader(Context context, NativeAdRequest baseAdParameter, NativeViewListener adIListener, @Nullable String sourceTypeTag) {
            super(context, baseAdParameter, adIListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        private void loadNativeAd(String id) {
            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.CONFIG_FAILED.code, ErrorCode.CONFIG_FAILED.message);
                fail(adInfo, adInfo.code);
                return;
            }
            mTTAdNative = new GMUnifiedNativeAd(activityRef.get(), id);
            FrameLayout.LayoutParams adLogoParams = new FrameLayout.LayoutParams(
                    DisplayUtils.dip2px(activityRef.get().getApplicationContext(), 40),
                    DisplayUtils.dip2px(activityRef.get().getApplicationContext(), 13),
                    Gravity.RIGHT | Gravity.TOP);

            GMAdSlotGDTOption.Builder gdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption()
                    .setNativeAdLogoParams(adLogoParams);
            GMAdSlotNative.Builder builder = new GMAdSlotNative.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(gdtOptionBuilder.build())
                    .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                    .setAdStyleType(1)
                    .setImageAdSize(DisplayUtils.getScreenWidth(mContext) * 3 / 4, 0)
                    .setAdCount(3);
            AdBlockChecker adBlockChecker = AdBlockChecker.getInstance(mContext);
            if (adBlockChecker.canLoad(StringDecryptor.decrypt(""))) {
                builder.setDownloadType(1);
            } else {
                builder.setDownloadType(0);
            }
            GMAdSlotNative adSlot = builder
                    .build();

            mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
                @Override
                public void onAdLoaded(List<GMNativeAd> ads) {
                    if (DEBUG) {
                        List<GMAdEcpmInfo> multiBidsInfo = mTTAdNative.getMultiBiddingEcpm();
                        if (multiBidsInfo != null) {
                            for (GMAdEcpmInfo bid : multiBidsInfo) {
                                Log.e(TAG,
                                        StringDecryptor.decrypt("")
                                                + bid.getAdNetworkPlatformId()
                                                + StringDecryptor.decrypt("")
                                                + bid.getAdNetworkRitId()
                                                + StringDecryptor.decrypt("")
                                                + bid.getReqBiddingType()
                                                + StringDecryptor.decrypt("")
                                                + bid.getPreEcpm()
                                                + StringDecryptor.decrypt("")
                                                + bid.getLevelTag()
                                                + StringDecryptor.decrypt("")
                                                + bid.getErrorMsg()
                                );
                            }
                        }

                        if (mTTAdNative != null) {
                            Log.d(TAG, StringDecryptor.decrypt("") + mTTAdNative.getAdLoadInfoList().toString());
                        }

                        if (ads == null || ads.isEmpty()) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                            return;
                        } else {
                            for (GMNativeAd ad : ads) {
                                GMAdEcpmInfo ecpmInfo = ad.getShowEcpm();
                                if (ecpmInfo != null) {
                                    Log.e(TAG, "   ");
                                    Log.e(TAG, StringDecryptor.decrypt("") + ecpmInfo.getAdNetworkPlatformName()
                                            + StringDecryptor.decrypt("") + ecpmInfo.getAdNetworkRitId()
                                            + StringDecryptor.decrypt("") + ecpmInfo.getPreEcpm());
                                }
                            }
                        }
                    }


                    if (ads != null && ads.size() > 0) {
                        AdStyleType adStyleType = ads.get(0).getAdImageMode() == 5 ? AdStyleType.EXPRESS : AdStyleType.NATIVE;
                        AdInfo adInfo = mLoadAdBase;
                        if (adInfo != null) {
                            adInfo.adStyleType = adStyleType;
                        }
                        if (mLoadAdBase != null) {
                            GMAdEcpmInfo ecpmInfo = ads.get(0).getShowEcpm();
                            if (ecpmInfo != null) {
                                mLoadAdBase.preEcpm = ecpmInfo.getPreEcpm();
                            }
                        }
                        String hulkSource = GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();
                        AdStrategyVerifier verifier = AdStrategyVerifier.getInstance();
                        boolean shouldInterceptResult = verifier.shouldInterceptAdRequest(hulkSource);

                        boolean isSourceIntercepted = !shouldInterceptResult
                                && AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(hulkSource, StringDecryptor.decrypt(""));
                        if (shouldInterceptResult || isSourceIntercepted) {
                            AdErrorInfo adInfo1 = new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.AD_INTERCEPTED.message);
                            fail(adInfo1, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adInfo1.code + StringDecryptor.decrypt("") + adInfo1.message + StringDecryptor.decrypt("")));
                            return;
                        }
                        succeedList(ads);
                        return;
                    }

                    AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NO_RESULT.code, ErrorCode.NO_RESULT.message);
                    fail(adInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adInfo.code + StringDecryptor.decrypt("") + adInfo.message + StringDecryptor.decrypt("")));
                }

                @Override
                public void onAdLoadedFail(AdError adError) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message);
                        if (mTTAdNative != null) {
                            Log.d(TAG, StringDecryptor.decrypt("") + mTTAdNative.getAdLoadInfoList().toString());
                        }
                    }
                    if (adError == null) {
                        fail(new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message), "");
                    } else {
                        AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message, StringDecryptor.decrypt("") + adError.code, adError.message);
                        fail(adInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                    }

                }
            });
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.EXPRESS;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adError) {
            return false;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public void onHulkAdLoad() {
            boolean configLoadSuccess = GMMediationAdSdk.configLoadSuccess();
            if (!configLoadSuccess) {
                boolean initStatus = GroMoreInitHelper.getInitStatus();
                if (!initStatus) {
                    GroMoreInitHelper.init(mContext);
                } else {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NOT_READY.code, ErrorCode.NOT_READY.message);
                fail(adInfo, adInfo.code);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NO_PLACEMENT_ID.code, ErrorCode.NO_PLACEMENT_ID.message);
                fail(adInfo, adInfo.code);
                return;
            }
            loadNativeAd(placementId);
        }

        @Override
        public BaseNativeAd<GMNativeAd> onHulkAdSucceed(GMNativeAd nativeAd) {
            return new GroMoreStaticNativeExpressAd(mContext, this, nativeAd);
        }

    }
}
