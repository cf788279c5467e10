package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.baidu.activity.CarrierForDialog;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;

import app.ads.core.util.StringUtils;
import ads.inland.mediation.adapter.base.InterstitialRequestParameter;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import app.cache.result.PageCallback;

@SuppressLint("LongLogTag")
public class BaiduExpressInterstitialAd extends
        BaseCustomNetWork<InterstitialRequestParameter, InterstitialLoadListener> {

    public static final String TAG = StringDecryptor.decrypt("");
    public BaiduStaticExpressInterstitialAd mBaiduStaticExpressInterstitialAd;

    public static final boolean DEBUG = false;


    @Override
    public void destroy() {
        if (mBaiduStaticExpressInterstitialAd != null) {
            mBaiduStaticExpressInterstitialAd.destroy();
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
        Initializers.get(BaiduInitializer.class).initialize(context);
    }

    @Override
    public boolean isSupport() {
        try {
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            return aClass != null;
        } catch (Throwable e) {
            // 忽略
        }
        return false;
    }

    @Override
    public void loadAd(Context context, InterstitialRequestParameter interstitialRequestParameter, InterstitialLoadListener customEventListener) {

        Initializers.get(BaiduInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                mBaiduStaticExpressInterstitialAd = new BaiduStaticExpressInterstitialAd(context,
                        interstitialRequestParameter,
                        customEventListener);
                mBaiduStaticExpressInterstitialAd.load();
            }

            @Override
            public void onFailure() {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.INIT_FAILED.code,
                        ErrorCode.INIT_FAILED.message);
                customEventListener.onError(AdErrorInfo, null);
            }
        });
    }


    public static class BaiduStaticExpressInterstitialAd extends BaseFullScreenAdAdapter<ExpressInterstitialAd> {

        public ExpressInterstitialAd mExpressInterstitialAd;
        public boolean isAdLoaded;
        public @Nullable
        Integer adIdentity = null;

        public final BaiduAdBidding bidding = BaiduAdBidding.ofExpressInterstitialAd(() -> Optional.fromNullable(mExpressInterstitialAd));

        public BaiduStaticExpressInterstitialAd(Context mContext, InterstitialRequestParameter Layer, InterstitialLoadListener
                customEventListener) {
            super(mContext, Layer, customEventListener);
            this.mContext = mContext;
        }

        private void loadInteractionAd(String placement) {
            if (mContext == null) {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.CONTEXT_NULL.code,
                        ErrorCode.CONTEXT_NULL.message);
                fail(AdErrorInfo, AdErrorInfo.errorMessage);
                return;
            }
            Context applicationContext = mContext.getApplicationContext();
            mExpressInterstitialAd = new ExpressInterstitialAd(applicationContext, placement);
            mExpressInterstitialAd.setLoadListener(new ExpressInterstitialListener() {

                @Override
                public void onADLoaded() {
                    isAdLoaded = true;
                    succeed(mExpressInterstitialAd);
                }

                @Override
                public void onAdFailed(int errorCode, String errorMsg) {
                    final AdErrorInfo AdErrorInfo;
                    if (TextUtils.isEmpty(errorMsg)) {
                        AdErrorInfo = new AdErrorInfo(ErrorCode.UNKNOWN_ERROR.code, ErrorCode.UNKNOWN_ERROR.message);
                    } else {
                        AdErrorInfo = new AdErrorInfo(errorMsg, StringDecryptor.decrypt("")
                                , StringDecryptor.decrypt("") + errorCode
                                , errorMsg);
                    }

                    fail(AdErrorInfo, StringUtils.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(errorCode).append(StringDecryptor.decrypt("")).append(errorMsg).append(StringDecryptor.decrypt("")).toString()));
                }

                @Override
                public void onAdCacheSuccess() {
                }

                @Override
                public void onAdCacheFailed() {
                }

                @Override
                public void onADExposed() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onADExposed);
                    notifyAdDisplayed();
                }

                @Override
                public void onADExposureFailed() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onADExposureFailed);
                }

                @Override
                public void onAdClose() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onAdClose);
                    notifyAdDismissed();
                }

                @Override
                public void onLpClosed() {
                }

                @Override
                public void onVideoDownloadSuccess() {
                }


                @Override
                public void onVideoDownloadFailed() {
                }

                @Override
                public void onNoAd(int errorCode, String errorMsg) {
                    AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.NO_AD.code, ErrorCode.NO_AD.message);
                    fail(AdErrorInfo, StringUtils.format(sourceTypeTag, new StringBuilder(StringDecryptor.decrypt("")).append(errorCode).append(StringDecryptor.decrypt("")).append(errorMsg).append(StringDecryptor.decrypt("")).toString()));
                }

                @Override
                public void onAdClick() {
                    CarrierForDialog.onAdStateChanged(adIdentity, CarrierForDialog.AdStateChangedListener::onAdClick);
                    notifyAdClicked();
                }
            });
            mExpressInterstitialAd.load();
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState cacheState) {
            bidding.processBiddingResult(cacheState, this);
        }


        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.ExpressInterstitialAdCrawler(() -> Optional.fromNullable(mExpressInterstitialAd));
        }

        @Override
        public void setContentAd(ExpressInterstitialAd newsAd) {

        }


        @Override
        public void show() {
            notifyCallShowAd();
            if (mExpressInterstitialAd != null && isAdLoaded) {
                isAdLoaded = false;
                Context mContext = this.mContext;
                Activity activity = null;
                WeakReference<Activity> topActivity = AdActivityProvider.getInstance().getActivity();
                if (topActivity != null) {
                    activity = topActivity.get();
                }

                CarrierForDialog.DialogAd dialogAd = mExpressInterstitialAd::show;

                if (activity != null) {
                    adIdentity = CarrierForDialog.show(activity, dialogAd, mBaseAdParameter);
                } else if (mContext != null) {
                    adIdentity = CarrierForDialog.show(mContext, dialogAd, mBaseAdParameter);
                }
            }
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo AdErrorInfo) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<ExpressInterstitialAd> onHulkAdSucceed(ExpressInterstitialAd baiduExpressInterstitialAd) {

            mExpressInterstitialAd = baiduExpressInterstitialAd;
            return this;
        }


        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.EXPRESS_INTERSTITIAL;
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public void onHulkAdLoad() {
            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_EMPTY.code,
                        ErrorCode.PLACEMENT_EMPTY.message);
                fail(AdErrorInfo, AdErrorInfo.errorMessage);
                return;
            }

            isAdLoaded = false;
            loadInteractionAd(mPlacementId);
        }

        @Override
        public void onHulkAdDestroy() {
            if (mExpressInterstitialAd != null) {
                mExpressInterstitialAd = null;
            }

        }

        @Override
        public long getExpiredTime() {
            return 1000L * 60 * 30;
        }
    }
}
