package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.spec.AdStyle;

/**
 * Banner Express Ad
 */
@SuppressLint("LongLogTag")
public class JDBannerExpressAd extends
        BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public static final String TAG = StringDecryptor.decrypt("");

    public static boolean DEBUG = false;
    public JDBannerExpressAdLoader jdBannerExpressAdLoader;

    @Override
    public void destroy() {
        jdBannerExpressAdLoader.destroy();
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
        JDInitHelper.init(context);
    }

    @Override
    public boolean isSupport() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        Class<?> jdBannerExpressAd = null;
        try {
            jdBannerExpressAd = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + jdBannerExpressAd);
            }
        } catch (Throwable e) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), e);
            }
            return false;
        }

        return jdBannerExpressAd != null;
    }

    @Override
    public void loadAd(Context context, NativeAdRequest pageCallback, NativeViewListener loadListener) {
        jdBannerExpressAdLoader = new JDBannerExpressAdLoader(context, pageCallback, loadListener, getSourceParseTag());
        jdBannerExpressAdLoader.load();
    }

    public static class JDBannerExpressAdLoader extends BaseNativeAdLoader<View> {

        public JadListener jadListenerDelegate;

        public JadBanner mJadBanner;

        @Nullable
        public final String sourceTypeTag;

        public JDBannerExpressAdLoader(Context context, NativeAdRequest hulkAdCallback, NativeViewListener loadListener, @Nullable String sourceTypeTag) {
            super(context, hulkAdCallback, loadListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {

            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);
                AdErrorInfo adErrorInfo = new AdErrorInfo(
                        ErrorCode.INIT_FAILED.code,
                        ErrorCode.INIT_FAILED.message);
                fail(adErrorInfo, adErrorInfo.errorCode);
                return;
            }

            if (TextUtils.isEmpty(placementId)) {
                AdErrorInfo adErrorInfo = new AdErrorInfo(
                        ErrorCode.PLACEMENT_EMPTY.code,
                        ErrorCode.PLACEMENT_EMPTY.message);
                fail(adErrorInfo, adErrorInfo.errorCode);
                return;
            }

            loadBannerAd(placementId);
        }

        private void loadBannerAd(String slotId) {

            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + slotId);
            }

            WeakReference<Activity> weakReference = AdActivityProvider.getInstance().getActivity();
            if (weakReference != null && weakReference.get() != null) {
                // Banner height is half of the screen width
                final JadPlacementParams slot = new JadPlacementParams.Builder()
                        .setPlacementId(slotId)
                        .setSize(DisplayUtils.getScreenWidth(mContext),
                                DisplayUtils.getScreenWidth(mContext) / 2f)
                        .setCloseHide(false)
                        .build();

                mJadBanner = new JadBanner(mContext, slot, new JadListener() {
                    @Override
                    public void onAdExposure() {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }
                        if (jadListenerDelegate != null) {
                            jadListenerDelegate.onAdExposure();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }
                        if (jadListenerDelegate != null) {
                            jadListenerDelegate.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdDismissed() {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }
                        if (jadListenerDelegate != null) {
                            jadListenerDelegate.onAdDismissed();
                        }
                    }

                    @Override
                    public void onAdLoadSuccess() {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }
                        if (mJadBanner != null
                                && mJadBanner.getJadExtra() != null
                                && DEBUG) {
                            int price = mJadBanner.getJadExtra().getPrice();
                            Log.e(TAG, StringDecryptor.decrypt("") + price);
                        }
                    }

                    @Override
                    public void onAdLoadFailed(int i, String s) {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt(""));
                        }

                        AdErrorInfo adErrorInfo = new AdErrorInfo(
                                ErrorCode.ACTIVITY_NULL.code,
                                ErrorCode.ACTIVITY_NULL.message);

                        fail(adErrorInfo, StringUtils.withTag(sourceTypeTag,
                                StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("")));
                    }

                    @Override
                    public void onAdRenderSuccess(View view) {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }
                        succeed(view);
                    }

                    @Override
                    public void onAdRenderFailed(int i, String s) {
                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt(""));
                        }

                        AdErrorInfo adErrorInfo = new AdErrorInfo(
                                ErrorCode.RENDER_FAILED.code,
                                ErrorCode.RENDER_FAILED.message);

                        fail(adErrorInfo, StringUtils.withTag(sourceTypeTag,
                                StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("")));
                    }
                });

                mJadBanner.loadAd();
            } else {
                AdErrorInfo adErrorInfo = new AdErrorInfo(
                        ErrorCode.NO_ACTIVITY.code,
                        ErrorCode.NO_ACTIVITY.message);
                fail(adErrorInfo, adErrorInfo.errorCode);
            }
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo hulkErrorCode) {
            return false;
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        @Override
        public BaseNativeAd<View> onHulkAdSucceed(View nativeAdResponse) {
            // The created ad also receives the SDK callbacks forwarded by the banner listener
            jadListenerDelegate = new JDStaticBannerExpressAd(mContext, this, mJadBanner, nativeAdResponse);
            return (JDStaticBannerExpressAd) jadListenerDelegate;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mJadBanner != null) {
                mJadBanner.destroy();
                mJadBanner = null;
            }
        }
    }

    public static class JDStaticBannerExpressAd extends BaseNativeAd<View> implements JadListener {

        public View mAdView;
        public JadBanner mJadBanner;
        public Context mContext;

        public JDStaticBannerExpressAd(Context context, BaseNativeAdLoader baseHulkAdLoader, @NonNull JadBanner mJadBanner, @Nullable View nativeAdResponse) {
            super(context, baseHulkAdLoader, nativeAdResponse);
            this.mJadBanner = mJadBanner;
            this.mAdView = nativeAdResponse;
            this.mContext = context;
        }

        @Override
        public void onPrepare(NativeViewBinder viewBinder, @Nullable List<View> clickableViews) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + Thread.currentThread().getName());
            }

            notifyCallShowAd();

            if (viewBinder != null && mAdView != null) {
                if (viewBinder.container == null) {
                    return;
                }

                if (viewBinder.container.getChildAt(0) != null) {
                    viewBinder.container.getChildAt(0).setVisibility(View.GONE);
                }

                if (viewBinder.container.getChildAt(1) != null) {
                    viewBinder.container.removeViewAt(1);
                }

                if (viewBinder.container.getVisibility() != View.VISIBLE) {
                    viewBinder.container.setVisibility(View.VISIBLE);
                }

                if (mAdView != null) {
                    DisplayUtils.removeSelf(mAdView);
                    viewBinder.container.removeAllViews();
                    viewBinder.container.addView(mAdView);
                }

            }
        }

        @Override
        public void setContentNative(@Nullable View contentNative) {
            if (contentNative != null) {

                AdInfo adInfo = mBaseAdParameter.adInfo;
                if (adInfo == null) {
                    adInfo = AdInfo.DEFAULT;
                }

                Builder builder = new Builder(this, mBaseAdParameter);
                builder.setVideoAd(false);
                builder.setExpressAd(true);
                builder.setAdInfo(adInfo);
                builder.setTitle(StringDecryptor.decrypt(""));
                builder.setSubtitle("");
                builder.setDesc("");
                builder.setButton("");
                builder.setExtra("");
                builder.build();
            }
        }

        @Override
        public void onDestroy() {

            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }

            mJadBanner = null;
            mAdView = null;
            mContext = null;
            setNativeEventListener(null);
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000L;
        }

        @Override
        public void showDislikeDialog() {

        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.JDBannerAdCrawler(() -> {
                return Optional.fromNullable(mJadBanner);
            });
        }

        @Override
        public void onAdExposure() {
            notifyAdImpressed();
        }

        @Override
        public void onAdClicked() {
            notifyAdClicked();
        }

        @Override
        public void onAdDismissed() {
            notifyAdDismissed();
        }

        @Override
        public void onAdLoadSuccess() {

        }

        @Override
        public void onAdLoadFailed(int i, String s) {

        }

        @Override
        public void onAdRenderSuccess(View nativeAdResponse) {

        }

        @Override
        public void onAdRenderFailed(int i, String s) {

        }
    }
}
