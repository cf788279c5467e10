/*
 * Connects the JD splash SDK to the mediation framework. The outer network class checks that the
 * SDK is on the classpath, starts SDK initialization, and creates one JDStaticSplashAd wrapper per
 * load request. The wrapper checks initialization, placement id and a live Activity in that order,
 * then builds a JadSplash whose listener turns SDK callbacks into the base class's succeed, fail
 * and notify calls. Once the SDK has rendered a view, show() puts it into the host container, and
 * destroy releases the SDK object.
 */
package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;

import ads.inland.mediation.spec.AdStyle;
import ad.crawl.AdCrawler;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ads.splash.base.AbstractSplashAd;
import ads.splash.base.SplashAdInfo;
import ads.splash.base.SplashAdListener;

@SuppressLint("LongLogTag")
public class JdSplashExpressAd extends BaseCustomNetWork<SplashAdInfo, SplashAdListener> {

    public static final boolean DEBUG = false;
    /**
     * Decrypted once when the class loads; the tags returned below are decrypted again on every
     * call.
     */
    public static final String TAG = StringDecryptor.decrypt("KR9VPkMrDmolAQAZURQJ");
    /**
     * Holds the wrapper from the latest loadAd call and stays null until then, so destroy() does
     * nothing before the first load.
     */
    public JDStaticSplashAd jdStaticSplashAd;

    @Override
    public void destroy() {
        if (jdStaticSplashAd != null) {
            jdStaticSplashAd.destroy();
        }
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("Cw5K");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("Cw4=");
    }

    @Override
    public void init(Context context) {
        super.init(context);
        JDInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        try {
            // Support depends only on whether the class named by this decrypted string can be
            // loaded; any Throwable, including ClassNotFoundException, ends in false.
            Class<?> forName = Class.forName(StringDecryptor.decrypt("AgVUewcFRFgxQxIOUnsEDBoXJh0NC0o9QysLXQYdDQtKPQ=="));
            if (forName != null) {
                return true;
            }
        } catch (Throwable th) {
            // ignore
        }
        return false;
    }

    @Override
    public void loadAd(Context context, SplashAdInfo splashAdInfo, SplashAdListener splashAdListener) {
        // Each request makes a new wrapper and overwrites the field, so later destroy() calls
        // reach only the newest one.
        jdStaticSplashAd = new JDStaticSplashAd(context, splashAdInfo, splashAdListener);
        jdStaticSplashAd.load();
    }

    public static class JDStaticSplashAd extends AbstractSplashAd<View> {

        public View adView;
        public JadSplash jadSplash;
        public boolean isAdLoad;
        @Override
        public long getExpiredTime() {
            // 30 * 60 * 1000 is 1,800,000, which is thirty minutes if the base class reads it as
            // milliseconds.
            return 30 * 60 * 1000;
        }

        @Override
        public boolean isAllowAddCache() {
            return false;
        }

        @Override
        public void setContentAd(View contentAd) {

        }

        @Override
        public AbstractSplashAd<View> onHulkAdSucceed(View nativeADDataRef) {
            return this;
        }

        public JDStaticSplashAd(Context context, SplashAdInfo splashAdInfo, SplashAdListener splashAdListener) {
            super(context, splashAdInfo, splashAdListener);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adErrorInfo) {
            return false;
        }

        /**
         * The checks run in a fixed order: SDK initialization, then the placement id, then the
         * Activity check inside loadSplashAd. Each failing check reports through fail() and stops
         * the load.
         */
        @Override
        public void onHulkAdLoad() {

            // If the SDK is not ready, this starts initialization but still fails the current
            // request instead of waiting for it to finish.
            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message);
                fail(adInfo, adInfo.errorMessage);
                return;
            }

            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.PLACEMENT_ID_EMPTY.code, ErrorCode.PLACEMENT_ID_EMPTY.message);
                fail(adInfo, adInfo.errorMessage);
                return;
            }

            loadSplashAd(mPlacementId);

        }

        private void loadSplashAd(String mPlacementId) {
            // 开屏广告参数设置
            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            // A live Activity from the provider is required even though the SDK object is built
            // with mContext. A null reference or a collected Activity drops through to the
            // ACTIVITY_NULL failure below.
            if (activityRef != null && activityRef.get() != null) {
                // The requested size is the full screen width and height measured from mContext.
                JadPlacementParams placementParams = new JadPlacementParams.Builder()
                        .setPlacementId(mPlacementId)
                        .setSize(DisplayUtils.getScreenWidth(mContext), DisplayUtils.getScreenHeight(mContext))
                        .setTolerateTime(3.5f)//容忍时间
                        .setSkipTime(5)//跳屏时间
                        .setSplashAdClickAreaType(3)
                        .build();

                // 创建开屏广告对象
                jadSplash = new JadSplash(mContext, placementParams, new JadListener() {
                    @Override
                    public void onAdLoadSuccess() {

                        if (jadSplash.getJadExtra() != null) {
                            jadSplash.getJadExtra().getPrice();
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int errCode, String errMsg) {
                        AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message);
                        // The SDK's error code and message are placed between decrypted separator
                        // strings and then prefixed with the source tag.
                        fail(adInfo, StringUtils.formatMessage(sourceTypeTag, StringDecryptor.decrypt("SQ==") + errCode
                                + StringDecryptor.decrypt("TQ==") + errMsg + StringDecryptor.decrypt("SA==")));
                    }

                    @Override
                    public void onAdRenderSuccess(View view) {
                        // The ad counts as loaded only after rendering succeeds, not on load
                        // success, because show() needs the rendered view kept here.
                        isAdLoad = true;
                        adView = view;
                        succeed(view);
                    }

                    @Override
                    public void onAdRenderFailed(int errCode, String errMsg) {
                        AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.RENDER_FAILED.code, ErrorCode.RENDER_FAILED.message);
                        fail(adInfo, StringUtils.formatMessage(sourceTypeTag, StringDecryptor.decrypt("SQ==") + errCode
                                + StringDecryptor.decrypt("TQ==") + errMsg + StringDecryptor.decrypt("SA==")));
                    }

                    @Override
                    public void onAdExposure() {
                        // SDK exposure, click and dismiss events map straight onto the base
                        // class's displayed, clicked and skip notifications.
                        notifyAdDisplayed();
                    }

                    @Override
                    public void onAdClicked() {
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdDismissed() {
                        notifyAdSkip();
                    }
                });

                // Runs only after the listener is attached, so every callback reaches this
                // wrapper.
                jadSplash.loadAd();
                return;
            }
            AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.ACTIVITY_NULL.code, ErrorCode.ACTIVITY_NULL.message);
            fail(adInfo, adInfo.errorMessage);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.SPLASH;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoad;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }

        @Override
        public void onHulkAdDestroy() {
            // Setting the field to null makes a second destroy do nothing, and later crawler
            // lookups then see an absent value.
            if (jadSplash != null) {
                jadSplash.destroy();
                jadSplash = null;
            }
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            // The supplier reads jadSplash each time it is invoked, not when the crawler is
            // created, so it reflects loads and destroys that happen later.
            return new AdvertiserCrawlers.JDSplashAdCrawler(() -> Optional.fromNullable(jadSplash));
        }

        @Override
        public void show(ViewGroup container) {
            // Nothing is shown until rendering has succeeded. The view is detached from any
            // earlier parent first, because Android's addView throws if the child already has a
            // parent.
            if (adView != null) {
                DisplayUtils.removeFromParent(adView);
                container.addView(adView);
            }
        }
    }
}
