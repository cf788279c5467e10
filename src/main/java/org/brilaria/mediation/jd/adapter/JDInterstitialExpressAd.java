package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.base.DefaultAdSource;

@SuppressLint("LongLogTag")
public class JDInterstitialExpressAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {
    public static final String TAG = StringDecryptor.decode("");
    public static final boolean DEBUG = false;

    public JDStaticInterstitialExpressAd jdStaticInterstitialExpressAd;

    @Override
    public boolean isSupport() {
        try {
            Class<?> aClass = Class
                    .forName(StringDecryptor.decode(""));
            if (aClass != null) return true;
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, DefaultAdSource weSdkExtraPlacement, InterstitialLoadListener weMediationLoadListener) {
        jdStaticInterstitialExpressAd = new JDStaticInterstitialExpressAd(context, weSdkExtraPlacement,
                weMediationLoadListener);
        jdStaticInterstitialExpressAd.load();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        JDInitHelper.init(context);
    }

    @Override
    public void destroy() {
        if (jdStaticInterstitialExpressAd != null)
            jdStaticInterstitialExpressAd.destroy();
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decode("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decode("");
    }

    public static class JDStaticInterstitialExpressAd extends BaseFullScreenAdAdapter<JadInterstitial> {
        public JadInterstitial mJadInterstitial;
        public boolean isAdLoaded;

        /**
         * Create Ad Loader
         *
         * @param context                  Context
         * @param layer                    placement
         * @param weMediationLoadListener BaseCustomNetWork Listener
         */
        public JDStaticInterstitialExpressAd(Context context, DefaultAdSource layer,
                                             InterstitialLoadListener weMediationLoadListener) {
            super(context, layer, weMediationLoadListener);
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000L;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.INTERSTITIAL;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public void onHulkAdLoad() {
            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);
                AdErrorInfo error = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                fail(error, error.message);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                // Callback loading failure.
                AdErrorInfo error = new AdErrorInfo(ErrorCode.EMPTY_PLACEMENT_ID.code, ErrorCode.EMPTY_PLACEMENT_ID.message);
                fail(error, error.message);
                return;
            }
            loadInteractionAd(mPlacementId);
        }

        @Override
        public BaseFullScreenAdAdapter<JadInterstitial> onHulkAdSucceed(JadInterstitial interstitial) {
            this.mJadInterstitial = interstitial;
            return this;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mJadInterstitial != null) {
                mJadInterstitial.destroy();
                mJadInterstitial = null;
            }
        }

        @Override
        public void show() {
            WeakReference<Activity> activity = AdActivityProvider.getInstance().getActivity();
            if (activity != null && activity.get() != null) {
                mJadInterstitial.showInterstitialAd(activity.get());
            } else {
                AdErrorInfo error = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                fail(error, error.message);
            }

        }

        @Override
        public boolean isVideoType() {
            return false;
        }

        @Override
        public void setContentAd(JadInterstitial mediationMaterial) {

        }

        /**
         * Interstitial ad
         *
         * @param slotId Placement ID.
         */
        private void loadInteractionAd(String slotId) {
            Log.d(TAG, StringDecryptor.decode("") + slotId);
            JadPlacementParams adParam = new JadPlacementParams.Builder()
                    .setPlacementId(slotId)
                    .setSize(DisplayUtils.getScreenWidth(mContext), DisplayUtils.getScreenWidth(mContext) * 3.0F / 2.0F)
                    .build();
            mJadInterstitial = new JadInterstitial(mContext, adParam, new JadListener() {
                @Override
                public void onAdLoadSuccess() {
                    if (mJadInterstitial != null) {
                        mJadInterstitial.getJadExtra();
                    }
                }

                @Override
                public void onAdLoadFailed(int code, String message) {
                    AdErrorInfo error = new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message);
                    fail(error, StringUtils.format(sourceTypeTag, StringDecryptor.decode("") + code + StringDecryptor.decode("") + message + StringDecryptor.decode("")));
                }

                @Override
                public void onAdRenderSuccess(View view) {
                    isAdLoaded = true;
                    succeed(mJadInterstitial);
                }

                @Override
                public void onAdRenderFailed(int code, String message) {
                    AdErrorInfo error = new AdErrorInfo(ErrorCode.RENDER_FAILED.code, StringDecryptor.decode(""));
                    fail(error, StringUtils.format(sourceTypeTag, StringDecryptor.decode("") + code + StringDecryptor.decode("") + message + StringDecryptor.decode("")));

                }

                @Override
                public void onAdExposure() {
                    notifyAdExposure();
                }

                @Override
                public void onAdClicked() {
                    notifyAdClicked();

                }

                @Override
                public void onAdDismissed() {
                    notifyAdDismissed();
                }
            });
            mJadInterstitial.loadAd();

        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.JDInterstitialAdCrawler(() -> Optional.fromNullable(mJadInterstitial));
        }
    }
}
