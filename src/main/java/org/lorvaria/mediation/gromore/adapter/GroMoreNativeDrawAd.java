package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;
import org.lorvaria.mediation.openapi.NativeMediaView;

import app.cache.util.AppFacade;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.cache.AdBlockChecker;
import app.imagecache.util.GlideHelper;
import app.ads.core.model.MediaType;
import ads.inland.mediation.spec.AdStyle;
import app.analytics.tracking.event.ProductEventBuilder;
import app.ads.core.util.StringUtils;
import app.ads.core.util.ArrayUtils;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class GroMoreNativeDrawAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;

    public static class GroMoreNativeDrawLoader extends BaseNativeAdLoader<GMDrawAd> {

        @Nullable
        public final String sourceTypeTag;

        public GroMoreNativeDrawLoader(Context context, NativeAdRequest request, NativeViewListener moduleConfigItemBean, @Nullable String sourceTypeTag) {
            super(context, request, moduleConfigItemBean);
            this.sourceTypeTag = sourceTypeTag;
        }

        private void loadDrawAd(String groMorePlacementId) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + groMorePlacementId);
            }
            WeakReference<Activity> ref =
                    AdActivityProvider.getInstance().getActivity();
            if (ref == null || ref.get() == null) {
                AdErrorInfo error = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                fail(error, error.code);
                return;
            }
            final GMUnifiedDrawAd gmUnifiedDrawAd = new GMUnifiedDrawAd(ref.get(), groMorePlacementId);
            gmUnifiedDrawAd.loadAd(new GMAdSlotDraw.Builder()
                    .setImageAdSize(600, 600)
                    .setAdCount(1)
                    .setBidNotify(true)
                    .build(), new GMDrawAdLoadCallback() {
                @Override
                public void onAdLoadSuccess(List<GMDrawAd> ads) {
                    if (DEBUG) {
                        List<GMAdEcpmInfo> multiBiddingEcpm = gmUnifiedDrawAd.getMultiBiddingEcpm();
                        if (multiBiddingEcpm != null) {
                            for (GMAdEcpmInfo ecpmInfo : multiBiddingEcpm) {
                                Log.e(TAG, StringDecryptor.decrypt("") + ecpmInfo.getAdNetworkPlatformId() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getAdNetworkRitId() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getReqBiddingType() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getPreEcpm() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getLevelTag() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getErrorMsg() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getRequestId() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getAdNetworkPlatformName() +
                                        StringDecryptor.decrypt("") + ecpmInfo.getCustomAdNetworkPlatformName());
                            }
                        }
                        Log.d(TAG, StringDecryptor.decrypt("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                        if (ads == null || ads.isEmpty()) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        } else {
                            for (GMDrawAd ad : ads) {
                                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                                if (showEcpm != null) {
                                    Log.e(TAG, "   ");
                                    Log.e(TAG, StringDecryptor.decrypt("") + showEcpm.getAdNetworkPlatformName() +
                                            StringDecryptor.decrypt("") + showEcpm.getAdNetworkRitId() +
                                            StringDecryptor.decrypt("") + showEcpm.getAdnName() +
                                            StringDecryptor.decrypt("") + showEcpm.getPreEcpm());
                                }
                            }
                        }
                    }
                    if (ads != null && ads.size() > 0) {
                        // image mode 5 marks a video creative
                        MediaType adInfo = MediaType.DEFAULT;
                        if (ads.get(0).getAdImageMode() == 5) {
                            adInfo = MediaType.VIDEO;
                        }
                        if (mLoadAdBase != null) {
                            mLoadAdBase.mediaType = adInfo;
                            GMAdEcpmInfo showEcpm = ads.get(0).getShowEcpm();
                            if (showEcpm != null) {
                                mLoadAdBase.preEcpm = showEcpm.getPreEcpm();
                            }
                        }
                        String source = (String) GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(source)
                                || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(source, StringDecryptor.decrypt(""))) {
                            AdErrorInfo error = new AdErrorInfo(ErrorCode.AD_INTERCEPTED.code, ErrorCode.AD_BLOCKED.message);
                            fail(error, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + error.code + StringDecryptor.decrypt("") + error.message + StringDecryptor.decrypt("")));
                        } else {
                            succeedList(ads);
                        }
                    } else {
                        AdErrorInfo error = new AdErrorInfo(ErrorCode.NO_DRAW_AD.code, ErrorCode.NO_DRAW_AD.message);
                        fail(error, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + error.code + StringDecryptor.decrypt("") + error.message + StringDecryptor.decrypt("")));
                    }
                }

                @Override
                public void onAdLoadFail(AdError adError) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt("") +
                                adError.code + StringDecryptor.decrypt("") + adError.message);
                        if (gmUnifiedDrawAd != null) {
                            Log.d(TAG, StringDecryptor.decrypt("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                        }
                    }
                    if (adError == null) {
                        AdErrorInfo error = new AdErrorInfo(ErrorCode.DRAW_AD_FAILED.code, ErrorCode.DRAW_AD_FAILED.message);
                        fail(error, "");
                    } else {
                        AdErrorInfo error = new AdErrorInfo(ErrorCode.DRAW_AD_FAILED.code, ErrorCode.DRAW_AD_FAILED.message, StringDecryptor.decrypt("") + adError.code, adError.message);
                        fail(error, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                    }
                }
            });
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                } else {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }
                AdErrorInfo error = new AdErrorInfo(ErrorCode.CONFIG_NOT_READY.code, ErrorCode.CONFIG_NOT_READY.message);
                fail(error, error.code);
                return;
            }
            if (TextUtils.isEmpty(this.placementId)) {
                AdErrorInfo error = new AdErrorInfo(ErrorCode.EMPTY_PLACEMENT.code, ErrorCode.EMPTY_PLACEMENT.message);
                fail(error, error.code);
                return;
            }
            loadDrawAd(this.placementId);
        }

        @Override
        public BaseNativeAd<GMDrawAd> onHulkAdSucceed(GMDrawAd responseData) {
            return new GroMoreStaticNativeDrawAd(mContext, this, responseData);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }
    }

    public static class GroMoreStaticNativeDrawAd extends BaseNativeAd<GMDrawAd> implements IGroMoreAdInfo {

        public GMDrawAd gmDrawAd;
        public ImageView mBannerView;
        public ImageView mAdIconView;
        public List<ImageView> mGroupViews = new ArrayList<>();

        public GroMoreStaticNativeDrawAd(Context context, BaseNativeAdLoader<GMDrawAd> loader, GMDrawAd gmDrawAd) {
            super(context, loader, gmDrawAd);
            this.gmDrawAd = gmDrawAd;
            this.setObserverState(true);
        }

        private String getStackTrace() {
            Thread thread = Thread.currentThread();
            if (thread == null) {
                return "";
            }
            StackTraceElement[] stackTraceElements = thread.getStackTrace();
            if (ArrayUtils.isEmpty(stackTraceElements)) {
                return "";
            }
            return Arrays.toString(stackTraceElements);
        }

        @Override
        public void onPrepare(NativeViewBinder viewBinder, @Nullable List<View> needClickViews) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + Thread.currentThread().getName());
            }
            notifyCallShowAd();
            if (gmDrawAd == null) {
                return;
            }
            if (!gmDrawAd.isReady()) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                ProductEventBuilder eventBuilder = new ProductEventBuilder();
                eventBuilder.setLabel(StringDecryptor.decrypt(""));
                eventBuilder.setAction(StringDecryptor.decrypt(""));
                eventBuilder.setPositionId(mBaseAdParameter.posId);
                eventBuilder.setSlotId(mBaseAdParameter.slotId);
                eventBuilder.setEvent(StringDecryptor.decrypt(""));
                eventBuilder.build().send();
                return;
            }
            if (viewBinder != null && viewBinder.container != null) {
                // the SDK needs the ad content wrapped in a TTNativeAdView
                if (!(viewBinder.container instanceof TTNativeAdView)) {
                    if (viewBinder.container.getParent() != null && viewBinder.container.getParent() instanceof TTNativeAdView) {
                        viewBinder.container = (ViewGroup) viewBinder.container.getParent();
                    } else {
                        List<View> viewList = new ArrayList<>();
                        for (int i = 0; i < viewBinder.container.getChildCount(); i++) {
                            viewList.add(viewBinder.container.getChildAt(i));
                        }
                        viewBinder.container.removeAllViews();
                        FrameLayout tkv = new TTNativeAdView(getContext());
                        if (viewList.size() > 0) {
                            tkv.setLayoutParams(viewList.get(0).getLayoutParams());
                        } else {
                            tkv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        for (View v : viewList) {
                            tkv.addView(v);
                        }
                        viewBinder.container.addView(tkv);
                        viewBinder.container = tkv;
                    }
                }
                if (viewBinder.iconView != null && !TextUtils.isEmpty(getIconImageUrl())) {
                    String iconUrl = gmDrawAd.getIconUrl();
                    if (iconUrl != null) {
                        mAdIconView = viewBinder.iconView;
                        GlideHelper.load(getContext(), iconUrl, viewBinder.iconView);
                    }
                }
                if (viewBinder.logoContainer != null && gmDrawAd.getAdLogoView() != null) {
                    viewBinder.logoContainer.addView(gmDrawAd.getAdLogoView());
                }
                GMViewBinder.Builder builder = new GMViewBinder.Builder(0);
                if (viewBinder.titleView != null) {
                    builder.titleId(viewBinder.titleView.getId());
                }
                if (viewBinder.descView != null) {
                    builder.descriptionTextId(viewBinder.descView.getId())
                            .sourceId(0);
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
                    viewBinder.mediaView.removeAllViews();
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt("") + gmDrawAd.getAdImageMode());
                    }
                    int height = -2;
                    if (gmDrawAd.getAdImageMode() == 2 || gmDrawAd.getAdImageMode() == 3 || gmDrawAd.getAdImageMode() == 16) {
                        if (!TextUtils.isEmpty(gmDrawAd.getImageUrl())) {
                            mBannerView = new ImageView(viewBinder.mediaView.getContext());
                            mBannerView.setId(View.generateViewId());
                            mBannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            height = viewBinder.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : height;
                            mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                            viewBinder.mediaView.addView(mBannerView);
                            GlideHelper.load(getContext(), gmDrawAd.getImageUrl(), mBannerView);
                            builder.mainImageId(mBannerView.getId());
                        }
                    } else if (gmDrawAd.getAdImageMode() == 4) {
                        if (gmDrawAd.getImageList() != null && gmDrawAd.getImageList().size() >= 0) {
                            height = viewBinder.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : height;
                            //线性布局
                            LinearLayout linearLayout = new LinearLayout(viewBinder.mediaView.getContext());
                            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                            viewBinder.mediaView.addView(linearLayout);
                            for (int i = 0; i < Math.min(3, gmDrawAd.getImageList().size()); i++) {
                                ImageView imageView = new ImageView(viewBinder.mediaView.getContext());
                                imageView.setId(View.generateViewId());
                                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
                                linearLayout.addView(imageView);
                                GlideHelper.load(getContext(), (String) gmDrawAd.getImageList().get(i), imageView);
                                mGroupViews.add(imageView);
                            }
                            if (linearLayout.getChildAt(0) != null) {
                                builder.mainImageId(linearLayout.getChildAt(0).getId());
                            }
                        }
                    } else if (gmDrawAd.getAdImageMode() == 5 || gmDrawAd.getAdImageMode() == 15) {
                        FrameLayout mediaLayout = new TTMediaView(getContext());
                        mediaLayout.setId(View.generateViewId());
                        height = viewBinder.fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : height;
                        mediaLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                        viewBinder.mediaView.addView(mediaLayout);
                        builder.mediaViewIdId(mediaLayout.getId());

                        gmDrawAd.setVideoListener(new GMVideoListener() {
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
                            public void onProgressUpdate(long current, long duration) {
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
                    String title = gmDrawAd.getTitle();
                    if (viewBinder.titleView != null && title != null) {
                        viewBinder.titleView.setText(title);
                    }
                }
                if (viewBinder.descView != null) {
                    String description = gmDrawAd.getDescription();
                    if (viewBinder.descView != null && description != null) {
                        viewBinder.descView.setText(description);
                    }
                }
                if (viewBinder.ctaView != null) {
                    switch (gmDrawAd.getInteractionType()) {
                        case 2:
                        case 3:
                            viewBinder.ctaView.setVisibility(View.VISIBLE);
                            viewBinder.ctaView.setText(TextUtils.isEmpty(gmDrawAd.getActionText()) ? StringDecryptor.decrypt("") : gmDrawAd.getActionText());
                            break;
                        case 4:
                            viewBinder.ctaView.setVisibility(View.VISIBLE);
                            viewBinder.ctaView.setText(TextUtils.isEmpty(gmDrawAd.getActionText()) ? StringDecryptor.decrypt("") : gmDrawAd.getActionText());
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
                            break;
                    }
                }
                gmDrawAd.setDrawAdListener(new GMDrawAdListener() {
                    @Override
                    public void onAdShow() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                        GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeDrawAd.this);
                        notifyAdImpressed();
                    }

                    @Override
                    public void onAdClick() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                        notifyAdClicked();
                    }
                });
                List<View> interactionList = new ArrayList<>();
                if (viewBinder.container != null) {
                    interactionList.add(viewBinder.container);
                }
                if (viewBinder.titleView != null) {
                    interactionList.add(viewBinder.titleView);
                }
                if (viewBinder.descView != null) {
                    interactionList.add(viewBinder.descView);
                }
                if (viewBinder.iconView != null) {
                    interactionList.add(viewBinder.iconView);
                }
                NativeMediaView mediaView = viewBinder.mediaView;
                if (mediaView != null) {
                    interactionList.add(mediaView);
                }
                List<View> clickViews = new ArrayList<>();
                if (viewBinder.ctaView != null) {
                    clickViews.add(viewBinder.ctaView);
                }
                WeakReference<Activity> ref = AdActivityProvider.getInstance().getActivity();
                if (ref != null && ref.get() != null) {
                    gmDrawAd.registerView(ref.get(), viewBinder.container, interactionList, clickViews, builder.build());
                } else {
                    ProductEventBuilder eventBuilder = new ProductEventBuilder();
                    eventBuilder.setLabel(StringDecryptor.decrypt(""));
                    eventBuilder.setAction(StringDecryptor.decrypt(""));
                    eventBuilder.setStackTrace(getStackTrace());
                    eventBuilder.setPositionId(mBaseAdParameter.posId);
                    eventBuilder.setSlotId(mBaseAdParameter.slotId);
                    eventBuilder.setEvent(StringDecryptor.decrypt(""));
                    eventBuilder.build().send();
                }
            }
        }

        @Override
        public long getExpiredTime() {
            return 1800000L;
        }

        @Override
        public void setContentNative(@Nullable GMDrawAd responseData) {
            if (responseData != null) {
                MediaType adInfo = (MediaType) mBaseAdParameter.mediaType;
                if (adInfo == null) {
                    adInfo = MediaType.DEFAULT;
                }
                BaseNativeAd.Builder builder = new BaseNativeAd.Builder(this, mBaseAdParameter);
                builder.enableDownload(false);
                builder.nativeType(true);
                builder.setMediaType(adInfo);
                builder.setCallToAction(StringDecryptor.decrypt(responseData.getInteractionType() == 4 ? "" : ""));
                builder.setIconUrl(responseData.getIconUrl());
                builder.setImageUrl(responseData.getImageUrl());
                builder.title(responseData.getTitle());
                builder.setDescription(responseData.getDescription());
                builder.build();
            }
        }

        @Override
        public void showDislikeDialog() {
            if (gmDrawAd != null && gmDrawAd.hasDislike()) {
                WeakReference<Activity> ref =
                        AdActivityProvider.getInstance().getActivity();
                if (ref == null || ref.get() == null) {
                    return;
                }
                GMAdDislike dislikeDialog = gmDrawAd.getDislikeDialog(ref.get());
                dislikeDialog.setDislikeCallback(new GMDislikeCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt("") + value);
                        }
                        dislikeSelected(position, value);
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onCancel() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                    }
                });
                dislikeDialog.showDislikeDialog();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            if (gmDrawAd != null && !isDestroyed()) {
                gmDrawAd.resume();
            }
        }

        @Override
        public void onDestroy() {
            if (mBannerView != null) {
                GlideHelper.clear(getContext(), mBannerView);
                mBannerView = null;
            }
            if (mAdIconView != null) {
                GlideHelper.clear(getContext(), mAdIconView);
                mAdIconView = null;
            }
            if (mGroupViews != null) {
                for (ImageView iv : mGroupViews) {
                    GlideHelper.clear(getContext(), iv);
                }
                mGroupViews.clear();
                mGroupViews = null;
            }
            if (gmDrawAd != null) {
                gmDrawAd.destroy();
                gmDrawAd = null;
            }
        }

        @Override
        @Nullable
        public String getPlacementId() {
            if (gmDrawAd != null) {
                GMAdEcpmInfo showEcpm = gmDrawAd.getShowEcpm();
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
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        @Nullable
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        @Nullable
        public GMAdEcpmInfo getShowEcpm() {
            if (gmDrawAd != null) {
                return gmDrawAd.getShowEcpm();
            }
            return null;
        }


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
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        try {
            Class<?> clazz = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + clazz);
            }
            return clazz != null;
        } catch (Throwable t) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), t);
            }
        }
        return false;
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
    public void loadAd(Context context, NativeAdRequest configBean, NativeViewListener moduleConfigItemBean) {
        groMoreNativeDrawLoader = new GroMoreNativeDrawLoader(context, configBean, moduleConfigItemBean, getSourceParseTag());
        groMoreNativeDrawLoader.load();
    }

    @Override
    public void destroy() {

    }

    public GroMoreNativeDrawLoader groMoreNativeDrawLoader;

}
