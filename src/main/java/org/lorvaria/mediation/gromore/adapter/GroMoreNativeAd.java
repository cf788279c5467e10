package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import app.ads.core.util.ArrayUtils;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.analytics.tracking.event.ProductEventBuilder;
import app.imagecache.util.GlideHelper;
import app.ads.camera.module.StringDecryptor;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.spec.AdStyle;
import app.ads.core.model.MediaType;

@SuppressLint("LongLogTag")
public class GroMoreNativeAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public GroMoreNativeLoader mGroMoreNativeLoader;

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceParseTag() {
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
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + clazz);
            }
            if (clazz != null) {
                return true;
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), e);
            }
        }
        return false;
    }


    @Override
    public void loadAd(Context context, NativeAdRequest adRequestParameter, NativeViewListener adListener) {
        mGroMoreNativeLoader = new GroMoreNativeLoader(context, adRequestParameter, adListener, getSourceParseTag());
        mGroMoreNativeLoader.load();
    }

    @Override
    public void destroy() {
    }


    public static class GroMoreNativeLoader extends BaseNativeAdLoader<GMNativeAd> {

        @Nullable
        public final String sourceTypeTag;
        public GMUnifiedNativeAd mTTAdNative;

        public GroMoreNativeLoader(Context mContext, NativeAdRequest mAdRequestParametric, NativeViewListener mAdListener, @Nullable String str) {
            super(mContext, mAdRequestParametric, mAdListener);
            this.sourceTypeTag = str;
        }


        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }


        @Override
        public BaseNativeAd<GMNativeAd> onHulkAdSucceed(GMNativeAd ad) {
            return new GroMoreStaticNativeAd(mContext, this, ad);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adError) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    // 兜底
                    GroMoreInitHelper.init(mContext);
                } else if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.CONFIG_NOT_LOADED.code, ErrorCode.CONFIG_NOT_LOADED.message);
                fail(errorInfo, errorInfo.message);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_ID_EMPTY.code, ErrorCode.PLACEMENT_ID_EMPTY.message);
                fail(errorInfo, errorInfo.message);
                return;
            }
            loadNativeAd(placementId);
        }

        @Override
        public void onHulkAdDestroy() {
        }


        private void loadNativeAd(String id) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + id);
            }
            WeakReference<Activity> currentActivity = AdActivityProvider.getInstance().getActivity();
            if (currentActivity != null && currentActivity.get() != null) {
                mTTAdNative = new GMUnifiedNativeAd(currentActivity.get(), id);
                //---------------------高阶设置---------------------
                FrameLayout.LayoutParams layoutParamsWXL = new FrameLayout.LayoutParams(DisplayUtils.dip2px(currentActivity.get().getApplicationContext(), 40.0F), DisplayUtils.dip2px(currentActivity.get().getApplicationContext(), 13.0F), Gravity.TOP | Gravity.RIGHT);

                GMAdSlotGDTOption.Builder adSlotGdtOptionBuilder = GMAdOptionUtil.getGMAdSlotGDTOption()
                        .setNativeAdLogoParams(layoutParamsWXL);

                GMAdSlotNative.Builder adSlotBuilder = new GMAdSlotNative.Builder()
                        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(adSlotGdtOptionBuilder.build())
                        .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                        .setAdStyleType(2)
                        .setImageAdSize((int) DisplayUtils.getScreenWidth(currentActivity.get().getApplicationContext()), 340)
                        .setAdCount(3);

                GMAdSlotNative adSlot;
                if (AdBlockChecker.getInstance(mContext).canLoad(StringDecryptor.decrypt(""))) {
                    adSlot = adSlotBuilder.setDownloadType(1).build();
                } else {
                    adSlot = adSlotBuilder.setDownloadType(0).build();
                }

                mTTAdNative.loadAd(adSlot, new GMNativeAdLoadCallback() {
                    @Override
                    public void onAdLoaded(List<GMNativeAd> ads) {
                        //拿到当前批次竞价广告的ecpm
                        if (DEBUG) {
                            List<GMAdEcpmInfo> showNumBiddingEcpmList = mTTAdNative.getMultiBiddingEcpm();
                            if (showNumBiddingEcpmList != null) {
                                for (GMAdEcpmInfo showEcpm : showNumBiddingEcpmList) {
                                    Log.e(TAG, StringDecryptor.decrypt("") + showEcpm.getAdNetworkPlatformId() + StringDecryptor.decrypt("") + showEcpm.getAdNetworkRitId() + StringDecryptor.decrypt("") + showEcpm.getReqBiddingType() + StringDecryptor.decrypt("") + showEcpm.getPreEcpm() + StringDecryptor.decrypt("") + showEcpm.getLevelTag() + StringDecryptor.decrypt("") + showEcpm.getErrorMsg());
                                }
                            }
                            if (mTTAdNative != null) {
                                Log.d(TAG, StringDecryptor.decrypt("") + mTTAdNative.getAdLoadInfoList().toString());
                            }
                            if (ads == null || ads.isEmpty()) {
                                Log.e(TAG, StringDecryptor.decrypt(""));
                                return;
                            }
                            for (GMNativeAd ad : ads) {
                                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                                if (showEcpm != null) {
                                    Log.e(TAG, "   ");
                                    Log.e(TAG, StringDecryptor.decrypt("") + showEcpm.getAdNetworkPlatformName() + StringDecryptor.decrypt("") + showEcpm.getAdNetworkRitId() + StringDecryptor.decrypt("") + showEcpm.getPreEcpm());
                                }
                            }
                        }
                        if (ads != null && ads.size() > 0) {
                            //获取广告渲染的类型
                            MediaType mediaType;
                            if (ads.get(0).getAdImageMode() == 5) {
                                mediaType = MediaType.VIDEO;
                            } else {
                                mediaType = MediaType.IMAGE;
                            }
                            if (mLoadAdBase != null) {
                                mLoadAdBase.mediaType = mediaType;
                            }

                            if (mLoadAdBase != null) {
                                GMAdEcpmInfo showEcpm = ads.get(0).getShowEcpm();
                                if (showEcpm != null) {
                                    mLoadAdBase.preEcpm = showEcpm.getPreEcpm();
                                }
                            }

                            String placementIdHolder = GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();

                            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(placementIdHolder)
                                    || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(placementIdHolder,
                                    StringDecryptor.decrypt(""))) {
                                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.AD_INTERCEPTED.code, ErrorCode.REQUEST_FAILED.message);
                                fail(errorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + errorInfo.message + StringDecryptor.decrypt("") + errorInfo.code + StringDecryptor.decrypt("")));
                                return;
                            }
                            succeedList(ads);
                            return;
                        }
                        //如果没加载出来广告数据
                        AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NO_AD_LIST.code, ErrorCode.NO_AD_LIST.message);
                        fail(errorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + errorInfo.message + StringDecryptor.decrypt("") + errorInfo.code + StringDecryptor.decrypt("")));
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
                            fail(new AdErrorInfo(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message), "");
                            return;
                        }

                        AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message, StringDecryptor.decrypt("") + adError.code, adError.message);
                        fail(errorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                    }
                });
            } else {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                fail(errorInfo, errorInfo.message);
            }

        }
    }


    public static class GroMoreStaticNativeAd extends BaseNativeAd<GMNativeAd> implements IGroMoreAdInfo {
        public GMNativeAd mNativeAd;
        public ImageView mBannerView;
        public ImageView mAdIconView;
        public List<ImageView> mGroupViews = new ArrayList<>();

        public GroMoreStaticNativeAd(Context context, BaseNativeAdLoader<GMNativeAd> adLoader, GMNativeAd nativeAd) {
            super(context, adLoader, nativeAd);
            this.mNativeAd = nativeAd;
            setObserverState(true);
        }

        private String getStackTrace() {
            Thread currentThread = Thread.currentThread();
            if (currentThread == null) {
                return "";
            }
            StackTraceElement[] stackTraceElements = currentThread.getStackTrace();
            if (ArrayUtils.isEmpty(stackTraceElements)) {
                return "";
            }
            return Arrays.toString(stackTraceElements);
        }

        @Override
        public String getPlacementId() {
            if (mNativeAd != null) {
                GMAdEcpmInfo showEcpm = mNativeAd.getShowEcpm();
                if (showEcpm != null) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt("") + showEcpm.getAdNetworkRitId());
                    }
                    return showEcpm.getAdNetworkRitId();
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
            return mNativeAd != null ? mNativeAd.getShowEcpm() : null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void onDestroy() {
            if (mNativeAd != null) {
                mNativeAd.destroy();
                mNativeAd = null;
            }

            if (mBannerView != null) {
                GlideHelper.clear(getContext(), mBannerView);
                mBannerView = null;
            }

            if (mAdIconView != null) {
                GlideHelper.clear(getContext(), mAdIconView);
                mAdIconView = null;
            }

            if (mGroupViews != null) {
                for (ImageView imageView : mGroupViews) {
                    GlideHelper.clear(getContext(), imageView);
                }
                mGroupViews.clear();
                mGroupViews = null;
            }
        }

        @Override
        public void onPrepare(final NativeViewBinder viewBinder, @Nullable final List<View> dislikeViews) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (mNativeAd == null) {
                return;
            }
            if (!mNativeAd.isReady()) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                ProductEventBuilder productEventBuilder = new ProductEventBuilder();
                productEventBuilder.setEvent(StringDecryptor.decrypt(""));
                productEventBuilder.setAction(StringDecryptor.decrypt(""));
                productEventBuilder.setPlacementId(mBaseAdParameter.slotId);
                productEventBuilder.setClientId(mBaseAdParameter.clientId);
                productEventBuilder.setSource(StringDecryptor.decrypt(""));
                productEventBuilder.build().send();
                return;
            }
            if (viewBinder != null && viewBinder.container != null) {
                //先看原始的mainView是不是TTNativeAdView 不是的话
                if (!(viewBinder.container instanceof TTNativeAdView)) {
                    //如果mainView的父view不为空且为TTNativeAdView的时候 将父view的引用放到mainView上
                    if (viewBinder.container.getParent() != null && (viewBinder.container.getParent() instanceof TTNativeAdView)) {
                        viewBinder.container = (ViewGroup) viewBinder.container.getParent();
                    } else {
                        //如果 容器内child数量>=1 则遍历出来，后续创建好新容器，在将child加到新容器里面
                        List<View> childViews = new ArrayList<>();
                        for (int childIndex = 0; childIndex < viewBinder.container.getChildCount(); childIndex++) {
                            View childView = viewBinder.container.getChildAt(childIndex);
                            childViews.add(childView);
                        }
                        //移除原本parentViewGroup 再将生成的TTNativeAdView add到原本的viewGroup上
                        viewBinder.container.removeAllViews();
                        FrameLayout ttNativeAdView = new TTNativeAdView(getContext());
                        //新ttNativeAdView跟随老view尺寸
                        if (childViews.size() > 0) {
                            ttNativeAdView.setLayoutParams(childViews.get(0).getLayoutParams());
                        } else {
                            ttNativeAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        //旧的beginView树根节点全都放到新的TTNativeAdView上
                        for (View childView :
                                childViews) {
                            ttNativeAdView.addView(childView);
                        }
                        viewBinder.container.addView(ttNativeAdView);
                        viewBinder.container = ttNativeAdView;
                    }
                }
            } else {
                return;
            }

            if (viewBinder.iconView != null && !TextUtils.isEmpty(getIconImageUrl())) {
                String iconStr = mNativeAd.getIconUrl();
                if (iconStr != null) {
                    mAdIconView = viewBinder.iconView;
                    GlideHelper.load(getContext(), iconStr, viewBinder.iconView);
                }
            }
            if (viewBinder.logoContainer != null && mNativeAd.getAdLogoView() != null) {
                viewBinder.logoContainer.addView(mNativeAd.getAdLogoView());
            }
            GMViewBinder.Builder builder = new GMViewBinder.Builder(0);

            if (viewBinder.titleView != null) {
                builder.titleId(viewBinder.titleView.getId());
            }
            if (viewBinder.descView != null) {
                builder.descriptionTextId(viewBinder.descView.getId()).sourceId(0);  //这里写死的0
            }
            if (viewBinder.ctaView != null) {
                builder.callToActionId(viewBinder.ctaView.getId());
            }
            if (viewBinder.logoContainer != null) {
                builder.logoLayoutId(viewBinder.logoContainer.getId());
            }
            if (viewBinder.iconView != null) {
                builder.iconImageId(viewBinder.iconView.getId());
            }
            if (viewBinder.mediaView != null) {
                //广告类型
                viewBinder.mediaView.removeAllViews();
                if (DEBUG) {
                    Log.e(TAG, StringDecryptor.decrypt("") + mNativeAd.getAdImageMode());
                }
                if (mNativeAd.getAdImageMode() == 2
                        || mNativeAd.getAdImageMode() == 3
                        || mNativeAd.getAdImageMode() == 16) {
                    if (!TextUtils.isEmpty(mNativeAd.getImageUrl())) {
                        mBannerView = new ImageView(viewBinder.mediaView.getContext());
                        mBannerView.setId(View.generateViewId());
                        mBannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
                        int heightCounter = viewBinder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : wrapContent;
                        mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightCounter));
                        viewBinder.mediaView.addView(mBannerView);
                        GlideHelper.load(getContext(), mNativeAd.getImageUrl(), mBannerView);
                        builder.mainImageId(mBannerView.getId());
                    }
                } else if (mNativeAd.getAdImageMode() == 4) {
                    if (mNativeAd.getImageList() != null && mNativeAd.getImageList().size() >= 0) {
                        int wrapContent = ViewGroup.LayoutParams.WRAP_CONTENT;
                        int heightCounter = viewBinder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : wrapContent;
                        LinearLayout mLayoutCsj = new LinearLayout(viewBinder.mediaView.getContext());
                        mLayoutCsj.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightCounter));
                        viewBinder.mediaView.addView(mLayoutCsj);
                        //多图就显示3张
                        int imageNum = Math.min(3, mNativeAd.getImageList().size());
                        for (int j = 0; j < imageNum; j++) {
                            ImageView imageView = new ImageView(viewBinder.mediaView.getContext());
                            imageView.setId(View.generateViewId());
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, heightCounter, 1.0f);
                            imageView.setLayoutParams(params);
                            mLayoutCsj.addView(imageView);
                            GlideHelper.load(getContext(), mNativeAd.getImageList().get(j), imageView);
                            mGroupViews.add(imageView);
                        }
                        if (mLayoutCsj.getChildAt(0) != null) {
                            builder.mainImageId(mLayoutCsj.getChildAt(0).getId());
                        }
                    }
                } else if (mNativeAd.getAdImageMode() == 5
                        || mNativeAd.getAdImageMode() == 15) {
                    //定义新的TTMediaView
                    FrameLayout mediaView = new TTMediaView(getContext());
                    mediaView.setId(View.generateViewId());
                    int defaultHeight = viewBinder.fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
                    mediaView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight));
                    viewBinder.mediaView.addView(mediaView);
                    builder.mediaViewIdId(mediaView.getId());
                    mNativeAd.setVideoListener(new GMVideoListener() {
                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecryptor.decrypt(""));
                            }
                        }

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
                    });
                } else {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt(""));
                    }
                }
            }
            if (viewBinder.titleView != null) {
                //自己处理title的逻辑
                String titleStr = mNativeAd.getTitle();
                TextView titleView = viewBinder.titleView;
                if (titleView != null && titleStr != null) {
                    titleView.setText(titleStr);
                }
            }
            if (viewBinder.descView != null) {
                //自己处理description 的逻辑
                String descriptionStr = mNativeAd.getDescription();
                TextView descriptionView = viewBinder.descView;
                if (descriptionView != null && descriptionStr != null) {
                    descriptionView.setText(descriptionStr);
                }
            }

            if (viewBinder.ctaView != null) {
                //自己处理cta的逻辑
                switch (mNativeAd.getInteractionType()) {
                    case 2:
                        viewBinder.ctaView.setVisibility(View.VISIBLE);
                        viewBinder.ctaView.setText(TextUtils.isEmpty(mNativeAd.getActionText()) ? StringDecryptor.decrypt("") : mNativeAd.getActionText());
                        break;
                    case 3:
                        viewBinder.ctaView.setVisibility(View.VISIBLE);
                        viewBinder.ctaView.setText(TextUtils.isEmpty(mNativeAd.getActionText()) ? StringDecryptor.decrypt("") : mNativeAd.getActionText());
                        break;
                    case 4:
                        viewBinder.ctaView.setVisibility(View.VISIBLE);
                        viewBinder.ctaView.setText(TextUtils.isEmpty(mNativeAd.getActionText()) ? StringDecryptor.decrypt("") : mNativeAd.getActionText());
                        break;
                    case 5:
                        viewBinder.ctaView.setVisibility(View.VISIBLE);
                        viewBinder.ctaView.setText(StringDecryptor.decrypt(""));
                        break;
                    default:
                        viewBinder.ctaView.setVisibility(View.GONE);
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }
                }
            }

            mNativeAd.setNativeAdListener(new GMNativeAdListener() {
                @Override
                public void onAdClick() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    notifyAdClicked();
                }

                @Override
                public void onAdShow() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeAd.this);
                    notifyAdImpressed();
                }
            });

            //权限点击和主点击的逻辑
            List<View> clickViews = new ArrayList<>();
            if (viewBinder.container != null) {
                clickViews.add(viewBinder.container);
            }
            if (viewBinder.titleView != null) {
                clickViews.add(viewBinder.titleView);
            }
            if (viewBinder.descView != null) {
                clickViews.add(viewBinder.descView);
            }


            if (viewBinder.iconView != null) {
                clickViews.add(viewBinder.iconView);
            }

            if (viewBinder.mediaView != null) {
                clickViews.add(viewBinder.mediaView);
            }


            List<View> creativeViews = new ArrayList<>();
            //可以被点击的view
            if (viewBinder.ctaView != null) {
                creativeViews.add(viewBinder.ctaView);
            }
            WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
            if (activityWeakReference == null || activityWeakReference.get() == null) {
                ProductEventBuilder productEventBuilder = new ProductEventBuilder();
                productEventBuilder.setEvent(StringDecryptor.decrypt(""));
                productEventBuilder.setAction(StringDecryptor.decrypt(""));
                productEventBuilder.setStackTrace(getStackTrace());
                productEventBuilder.setPlacementId(mBaseAdParameter.slotId);
                productEventBuilder.setClientId(mBaseAdParameter.clientId);
                productEventBuilder.setSource(StringDecryptor.decrypt(""));
                productEventBuilder.build().send();
                return;
            }

            mNativeAd.registerView(activityWeakReference.get(), viewBinder.container, clickViews, creativeViews, builder.build());
        }

        @Override
        public void onResume() {
            super.onResume();
            if (mNativeAd != null && !isDestroyed()) {
                mNativeAd.resume();
            }
        }

        @Override
        public void showDislikeDialog() {
            if (mNativeAd != null && mNativeAd.hasDislike()) {
                WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    GMAdDislike dislikeDialog = mNativeAd.getDislikeDialog(activityWeakReference.get());
                    dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                        @Override
                        public void onSelected(int position, String value) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecryptor.decrypt("") + value);
                            }
                            dislikeSelected(position, value);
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

                        @Override
                        public void onShow() {

                        }
                    });
                    dislikeDialog.showDislikeDialog();
                }
            }
        }

        @Override
        public void setContentNative(@Nullable GMNativeAd object) {
            if (object != null) {
                MediaType mediaType = (MediaType) mBaseAdParameter.mediaType;
                if (mediaType == null) {
                    mediaType = MediaType.IMAGE;
                }

                Builder builder = new Builder(this, mBaseAdParameter);
                builder.enableDownload(false);
                builder.nativeType(true);
                builder.setMediaType(mediaType);
                int interactionType = object.getInteractionType();
                builder.setCallToAction(StringDecryptor.decrypt(interactionType == 4 ? "" : ""));
                builder.setIconUrl(object.getIconUrl());
                builder.setImageUrl(object.getImageUrl());
                builder.setTitle(object.getTitle());
                builder.setDescription(object.getDescription());
                builder.build();
            }
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000L;
        }

    }

    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;
}
