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
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawExpressAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.R;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import sdk.mediation.core.style.AdImageMode;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.analytics.tracking.event.ProductEventBuilder;

@SuppressLint("LongLogTag")
public class GroMoreNativeDrawExpressAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {
    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;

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
            Class clazz = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + clazz);
            }
            return clazz != null;
        } catch (Throwable t) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), t);
            }
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeAdRequest mediaRequest, NativeViewListener baseNativeViewListener) {
        GroMoreNativeDrawExpressAdLoader gdtSplashLoader = new GroMoreNativeDrawExpressAdLoader(context, mediaRequest, baseNativeViewListener, getSourceParseTag());
        gdtSplashLoader.load();
    }

    @Override
    public void destroy() {

    }

    public static class GroMoreNativeDrawExpressAdLoader extends BaseNativeAdLoader<GMDrawAd> {

        @Nullable
        public final String sourceTypeTag;

        public GroMoreNativeDrawExpressAdLoader(Context context, NativeAdRequest mediaRequest, NativeViewListener baseNativeViewListener, @Nullable String sourceTypeTag) {
            super(context, mediaRequest, baseNativeViewListener);
            this.sourceTypeTag = sourceTypeTag;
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
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NOT_READY.code, ErrorCode.NOT_READY.message);
                fail(errorInfo, errorInfo.code);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_EMPTY.code, ErrorCode.PLACEMENT_EMPTY.message);
                fail(errorInfo, errorInfo.code);
                return;
            }
            loadDrawAd(placementId);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo errorInfo) {
            return false;
        }

        @Override
        public BaseNativeAd<GMDrawAd> onHulkAdSucceed(GMDrawAd gmDrawAd) {
            return new GroMoreStaticNativeDrawExpressAd(mContext, this, gmDrawAd);
        }

        @Override
        public void onHulkAdDestroy() {

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DRAW;
        }


        private void loadDrawAd(String drawPlacementId) {
            final GMUnifiedDrawAd gmUnifiedDrawAd;
            WeakReference<Activity> weakReference = AdActivityProvider.getInstance().getActivity();
            if (weakReference == null || weakReference.get() == null) {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.CONFIG_NOT_LOADED.code, ErrorCode.CONFIG_NOT_LOADED.message);
                fail(errorInfo, errorInfo.code);
                return;
            }
            gmUnifiedDrawAd = new GMUnifiedDrawAd(weakReference.get(), drawPlacementId);
            gmUnifiedDrawAd.loadAd(new GMAdSlotDraw.Builder()
                    .setImageAdSize(600, 600)
                    //设置请求的广告数量
                    .setAdCount(1).setBidNotify(true).build(), new GMDrawAdLoadCallback() {
                @Override
                public void onAdLoadFail(AdError adError) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message);
                        if (gmUnifiedDrawAd != null) {
                            Log.d(TAG, StringDecryptor.decrypt("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                        }
                    }
                    if (adError == null) {
                        fail(new AdErrorInfo(ErrorCode.AD_LOAD_FAILED.code, ErrorCode.AD_LOAD_FAILED.message), "");
                        return;
                    }
                    fail(new AdErrorInfo(ErrorCode.AD_LOAD_FAILED.code, ErrorCode.AD_LOAD_FAILED.message, StringDecryptor.decrypt("") + adError.code, adError.message), StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                }

                @Override
                public void onAdLoadSuccess(List<GMDrawAd> ads) {
                    if (DEBUG) {
                        List<GMAdEcpmInfo> appIdList = gmUnifiedDrawAd.getMultiBiddingEcpm();
                        if (null != appIdList) {
                            for (GMAdEcpmInfo temp : appIdList) {
                                Log.e(TAG, StringDecryptor.decrypt("") + temp.getAdNetworkPlatformId() + StringDecryptor.decrypt("") + temp.getAdNetworkRitId() + StringDecryptor.decrypt("") + temp.getReqBiddingType() + StringDecryptor.decrypt("") + temp.getPreEcpm() + StringDecryptor.decrypt("") + temp.getLevelTag() + StringDecryptor.decrypt("") + temp.getErrorMsg() + StringDecryptor.decrypt("") + temp.getRequestId() + StringDecryptor.decrypt("") + temp.getAdNetworkPlatformName() + StringDecryptor.decrypt("") + temp.getCustomAdNetworkPlatformName());
                            }
                        }
                        Log.d(TAG, StringDecryptor.decrypt("") + gmUnifiedDrawAd.getAdLoadInfoList().toString());
                        if (null == ads || ads.isEmpty()) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        } else {
                            for (GMDrawAd ad : ads) {
                                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                                if (showEcpm != null) {
                                    Log.e(TAG, "   ");
                                    Log.e(TAG, StringDecryptor.decrypt("") + showEcpm.getAdNetworkPlatformName() + StringDecryptor.decrypt("") + showEcpm.getAdNetworkRitId() + StringDecryptor.decrypt("") + showEcpm.getAdnName() + StringDecryptor.decrypt("") + showEcpm.getPreEcpm());
                                }
                            }
                        }
                    }

                    if (ads != null && ads.size() > 0) {

                        AdImageMode adImageMode;
                        if (ads.get(0).getAdImageMode() == 5) {
                            adImageMode = AdImageMode.LARGE_IMAGE;
                        } else {
                            adImageMode = AdImageMode.SMALL_IMAGE;
                        }
                        if (mLoadAdBase != null) {
                            mLoadAdBase.imageMode = adImageMode;
                            GMAdEcpmInfo showEcpm = ads.get(0).getShowEcpm();
                            if (showEcpm != null) {
                                mLoadAdBase.preEcpm = showEcpm.getPreEcpm();
                            }
                        }

                        String hulkSource = GroMoreInitHelper.getHulkSource(ads.get(0)).orNull();
                        if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(hulkSource)
                                || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(hulkSource, StringDecryptor.decrypt(""))) {
                            AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NO_PLACEMENT.code, ErrorCode.AD_BLOCKED.message);
                            fail(errorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + errorInfo.code + StringDecryptor.decrypt("") + errorInfo.message + StringDecryptor.decrypt("")));
                            return;
                        }
                        succeedList(ads);
                    } else {
                        AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.EMPTY_LIST.code, ErrorCode.EMPTY_LIST.message);
                        fail(errorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + errorInfo.code + StringDecryptor.decrypt("") + errorInfo.message + StringDecryptor.decrypt("")));
                    }
                }
            });
        }
    }

    public static class GroMoreStaticNativeDrawExpressAd extends BaseNativeAd<GMDrawAd> implements IGroMoreAdInfo {

        public GMDrawAd gmDrawAd;
        public Context mContext;


        public GroMoreStaticNativeDrawExpressAd(Context context, BaseNativeAdLoader adLoader, @Nullable GMDrawAd nativeContent) {
            super(context, adLoader, nativeContent);
            gmDrawAd = nativeContent;
            mContext = context;
        }

        @Override
        public void setContentNative(@Nullable GMDrawAd nativeContent) {
            if (nativeContent != null) {

                AdImageMode imageMode = (AdImageMode) mBaseAdParameter.imageMode;
                if (imageMode == null) {
                    imageMode = AdImageMode.SMALL_IMAGE;
                }
                Builder builder = new Builder(this, mBaseAdParameter);
                builder.enableDownload(false);
                builder.nativeType(true);
                builder.setImageMode(imageMode);
                builder.setActionText(StringDecryptor.decrypt(nativeContent.getInteractionType() == 4 ? "" : ""));
                builder.setIconUrl(nativeContent.getIconUrl());
                builder.setImageUrl(nativeContent.getImageUrl());
                builder.setTitle(nativeContent.getTitle());
                builder.setDescription(nativeContent.getDescription());
                builder.build();
            }
        }

        @Override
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
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (gmDrawAd != null) {
                return gmDrawAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public void onPrepare(NativeViewBinder nativeStaticViewHolder, @Nullable List<View> clickViews) {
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

                ProductEventBuilder builder = new ProductEventBuilder();
                builder.setAction(StringDecryptor.decrypt(""));
                builder.setCategory(StringDecryptor.decrypt(""));
                builder.setLabel(mBaseAdParameter.label);
                builder.setPrice(mBaseAdParameter.ecpm);
                builder.setSource(StringDecryptor.decrypt(""));
                builder.build().send();
                return;
            }

            if (nativeStaticViewHolder != null && nativeStaticViewHolder.container != null) {
                nativeStaticViewHolder.container.removeAllViews();
                if (nativeStaticViewHolder.container.getVisibility() != View.VISIBLE) {
                    nativeStaticViewHolder.container.setVisibility(View.VISIBLE);
                }
                if (gmDrawAd.hasDislike()) {
                    WeakReference<Activity> weakReference = AdActivityProvider.getInstance().getActivity();

                    if (weakReference != null && weakReference.get() != null) {
                        gmDrawAd.setDislikeCallback(weakReference.get(), new GMDislikeCallback() {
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
                            public void onShow() {

                            }

                            @Override
                            public void onRefuse() {

                            }
                        });
                    }
                }

                gmDrawAd.setDrawAdListener(new GMDrawExpressAdListener() {
                    @Override
                    public void onAdShow() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }

                        GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticNativeDrawExpressAd.this);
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
                    public void onRenderSuccess(float width, float height) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                        try {
                            View express = LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_native_express, nativeStaticViewHolder.container, false);
                            nativeStaticViewHolder.container.addView(express);
                            ViewGroup frameLayout = express.findViewById(R.id.iv_listitem_express);
                            if (null != frameLayout) {
                                View adView = gmDrawAd.getExpressView();
                                int viewWidth;
                                if (width == -1 && height == -2) {
                                    viewWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                                } else {
                                    viewWidth = DisplayUtils.getScreenWidth(mContext) * 3 / 4;
                                }
                                if (null != adView) {
                                    DisplayUtils.removeFromParent(adView);
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.gravity = Gravity.CENTER;
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView, params);
                                }
                            }
                        } catch (Exception e) {
                            if (DEBUG) {
                                Log.d(TAG, StringDecryptor.decrypt("") + e.toString());
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg);
                        }
                        notifyAdImpressed(code, StringDecryptor.decrypt(""));
                    }
                });
                //视频广告监听器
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

                    @Override
                    public void onVideoCompleted() {
                        if (DEBUG) {
                            Log.d(TAG, StringDecryptor.decrypt(""));
                        }
                    }
                });
                gmDrawAd.render();

            }
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void onDestroy() {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            if (gmDrawAd != null) {
                gmDrawAd.destroy();
                gmDrawAd = null;
            }
            mContext = null;
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000L;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }
    }


}
