package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.ads.camera.module.StringDecryptor;

import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.base.InterstitialRequestParameter;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ads.inland.mediation.ads.content.ResolvedAdData;

@SuppressLint("LongLogTag")
public class GroMoreInterstitialAd extends BaseCustomNetWork<InterstitialRequestParameter, InterstitialLoadListener> {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");

    public GroMoreStaticInterstitialAd mGroMoreStaticInterstitialAd;

    @Override
    public void loadAd(Context context, InterstitialRequestParameter adStrategy, InterstitialLoadListener adEventListener) {

        mGroMoreStaticInterstitialAd = new GroMoreStaticInterstitialAd(context, adStrategy, adEventListener);
        mGroMoreStaticInterstitialAd.load();
    }

    @Override
    public void destroy() {
        if (mGroMoreStaticInterstitialAd != null) {
            mGroMoreStaticInterstitialAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> cls = Class.forName(StringDecryptor.decrypt(""));
            if (cls != null) {
                return true;
            }
        } catch (Throwable throwable) {
        }
        return false;
    }

    public static class GroMoreStaticInterstitialAd extends BaseFullScreenAdAdapter<GMInterstitialAd> implements IGroMoreAdInfo{
        public GMInterstitialAd mInterstitialAd;

        public GroMoreStaticInterstitialAd(Context context, InterstitialRequestParameter resolveAdData, InterstitialLoadListener eventListener) {
            super(context, resolveAdData, eventListener);
        }

        @Override
        public BaseFullScreenAdAdapter<GMInterstitialAd> onHulkAdSucceed(GMInterstitialAd mInterstitialAd) {
            this.mInterstitialAd = mInterstitialAd;
            return this;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adInfo) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.ERROR_CONFIG_NOT_LOADED.code, ErrorCode.ERROR_CONFIG_NOT_LOADED.message);
                fail(adInfo, adInfo.data);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.ERROR_PLACEMENT_EMPTY.code,
                        ErrorCode.ERROR_PLACEMENT_EMPTY.message);
                fail(adInfo, adInfo.data);
                return;
            }
            loadInteractionAd(mPlacementId);
        }

        private void loadInteractionAd(String placementId) {
            Activity activity = null;
            WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
            if (activityWeakReference != null && activityWeakReference.get() != null) {
                activity = activityWeakReference.get();
            } else {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.ERROR_NO_ACTIVITY.code, ErrorCode.ERROR_NO_ACTIVITY.message);
                fail(adInfo, adInfo.data);
                return;
            }

            mInterstitialAd = new GMInterstitialAd(activity, placementId);
            GMAdSlotInterstitial.Builder builder = new GMAdSlotInterstitial.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setVolume(0.5f);
            GMAdSlotInterstitial slotInterstitial;

            AdBlockChecker adBlockChecker = AdBlockChecker.getInstance(mContext);
            if (adBlockChecker.canLoad(StringDecryptor.decrypt(""))) {
                slotInterstitial = builder.setDownloadType(1).build();
            } else {
                slotInterstitial = builder.setDownloadType(0).build();
            }

            mInterstitialAd.loadAd(slotInterstitial, new GMInterstitialAdLoadCallback() {
                @Override
                public void onInterstitialLoad() {
                    succeed(mInterstitialAd);
                }

                @Override
                public void onInterstitialLoadFail(AdError adError) {
                    if (adError == null) {
                        fail(new AdErrorInfo(ErrorCode.ERROR_AD_NULL.code, ErrorCode.ERROR_AD_NULL.message), "");
                        return;
                    }
                    AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.ERROR_AD_NULL.code, ErrorCode.ERROR_AD_NULL.message,
                            new StringBuilder(StringDecryptor.decrypt("")).append(adError.code).toString(), adError.message);
                    fail(adInfo, StringUtils.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(adError.code).append(StringDecryptor.decrypt("")).append(adError.message).append(StringDecryptor.decrypt("")).toString()));
                }
            });
        }

        @Override
        public long getExpiredTime() {
            return 1800000L;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mInterstitialAd != null) {
                mInterstitialAd.destroy();
                mInterstitialAd = null;
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public void show() {
            if (mInterstitialAd != null && mInterstitialAd.isReady()) {
                String source = (String) GroMoreInitHelper.getHulkSource(mInterstitialAd).orNull();
                if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(source)) {
                    return;
                }
                AdBlockChecker adBlockChecker = AdBlockChecker.getInstance(AppFacade.getContext());
                if (!adBlockChecker.isBlocked(source, StringDecryptor.decrypt(""))) {
                    Activity activity = null;
                    WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
                    if (activityWeakReference != null && activityWeakReference.get() != null) {
                        activity = activityWeakReference.get();
                    } else {
                        return;
                    }
                    notifyCallShowAd();
                    mInterstitialAd.setAdInterstitialListener(new GMInterstitialAdListener() {
                        @Override
                        public void onInterstitialAdClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onInterstitialClosed() {
                            notifyAdDismissed();
                        }

                        @Override
                        public void onInterstitialShow() {
                            GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticInterstitialAd.this);
                            notifyAdDisplayed();
                        }

                        @Override
                        public void onInterstitialShowFail(AdError adError) {

                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdOpened() {
                        }
                    });
                    mInterstitialAd.showAd(activity);
                }
            }
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public void setContentAd(GMInterstitialAd gmInterstitialAd) {

        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mInterstitialAd != null) {
                return mInterstitialAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public String getPlacementId() {
            if (mInterstitialAd != null) {
                GMAdEcpmInfo gmAdEcpmInfo = mInterstitialAd.getShowEcpm();
                if (gmAdEcpmInfo != null) {
                    return gmAdEcpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public boolean isAdLoaded() {
            return mInterstitialAd != null ? mInterstitialAd.isReady() : false;
        }
    }
}
