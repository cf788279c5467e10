package org.brilaria.mediation.jd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.jd.ad.sdk.imp.JadListener;
import com.jd.ad.sdk.imp.feed.JadFeed;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.DisplayUtils;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.base.AdInfo;
import app.ads.core.util.StringUtils;
import app.ads.camera.module.StringDecryptor;

/**
 * 实例化渠道对象
 */
@SuppressLint("LongLogTag")
public class JDNativeExpressAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {
    public JDNativeExpressAdLoader jdNativeExpressAdLoader;
    public static boolean DEBUG = false;
    public static final String TAG = StringDecryptor.decrypt("");

    @Override
    public String getSourceTag() {
        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceParseTag() {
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
        try {
            Class<?> clazz = Class.forName(
                StringDecryptor.decrypt(
                    ""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + clazz);
            }
            return clazz != null;
        } catch (Throwable throwable) {
            if (DEBUG) {
                Log.e(TAG,
                    StringDecryptor.decrypt(""),
                    throwable);
            }
            return false;
        }
    }

    @Override
    public void loadAd(Context context, NativeAdRequest parameter, NativeViewListener feedNativeAdListener) {
        jdNativeExpressAdLoader = new JDNativeExpressAdLoader(context, parameter, feedNativeAdListener, getSourceParseTag());
        jdNativeExpressAdLoader.load();
    }

    @Override
    public void destroy() {
        jdNativeExpressAdLoader.destroy();
    }

    /**
     * Loads a JD feed ad and hands the rendered view over as a native ad.
     */
    public static class JDNativeExpressAdLoader extends BaseNativeAdLoader<View> {
        @Nullable
        public final String sourceTypeTag;

        // Kept with a strong reference until the loader is destroyed
        public JadFeed mJadFeed;

        // Receives the feed's click, exposure and dismiss events once the ad is built
        public JadListener jadListenerDelegate = null;

        public JDNativeExpressAdLoader(Context context, NativeAdRequest stringDecoder,
                                       NativeViewListener feedNativeAdListener, @Nullable String sourceTypeTag) {
            super(context, stringDecoder, feedNativeAdListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            if (!JDInitHelper.getInitStatus()) {
                JDInitHelper.init(mContext);
                ErrorCode errorCode = ErrorCode.NOT_INIT;
                AdErrorInfo errorInfo =
                    new AdErrorInfo(errorCode.code, errorCode.message);
                fail(errorInfo, errorInfo.message);
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                ErrorCode errorCode = ErrorCode.EMPTY_PLACEMENT_ID;
                AdErrorInfo errorInfo =
                    new AdErrorInfo(errorCode.code, errorCode.message);
                fail(errorInfo, errorInfo.message);
                return;
            }
            loadNativeAd(placementId);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo errorInfo) {
            return false;
        }

        @Override
        public BaseNativeAd<View> onHulkAdSucceed(View view) {
            JDStaticNativeExpressAd staticFeedNativeAd = new JDStaticNativeExpressAd(mContext, this, mJadFeed, view);
            jadListenerDelegate = staticFeedNativeAd;
            return staticFeedNativeAd;
        }

        @Override
        public void onHulkAdDestroy() {
            if (mJadFeed != null) {
                mJadFeed.destroy();
                mJadFeed = null;
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        private void loadNativeAd(String placementId) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + placementId);
            }
            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                ErrorCode errorCode = ErrorCode.NO_ACTIVITY;
                AdErrorInfo errorInfo =
                    new AdErrorInfo(errorCode.code, errorCode.message);
                fail(errorInfo, errorInfo.message);
                return;
            }
            JadPlacementParams params = new JadPlacementParams.Builder()
                .setPlacementId(placementId)
                .setSize(DisplayUtils.getScreenWidth(mContext),
                    DisplayUtils.getScreenWidth(mContext) / 360.0F * 237.0F)
                .setCloseHide(false)
                .build();

            mJadFeed = new JadFeed(mContext, params, new JadListener() {
                @Override
                public void onAdLoadFailed(int i, String s) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt("")
                            + i + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt(""));
                    }
                    ErrorCode errorCode = ErrorCode.LOAD_FAILED;
                    AdErrorInfo errorInfo =
                        new AdErrorInfo(errorCode.code, errorCode.message);
                    fail(errorInfo,
                        StringUtils.combine(sourceTypeTag, StringDecryptor.decrypt("") + i
                            + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("")));
                }

                @Override
                public void onAdLoadSuccess() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt(""));
                    }
                    if (mJadFeed != null && (mJadFeed.getJadExtra() != null)) {
                        int cpm = mJadFeed.getJadExtra().getPrice();

                        if (DEBUG) {
                            Log.e(TAG, StringDecryptor.decrypt("") + cpm);
                        }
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
                public void onAdClicked() {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt(""));
                    }
                    if (jadListenerDelegate != null) {
                        jadListenerDelegate.onAdClicked();
                    }
                }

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
                public void onAdRenderSuccess(View adView) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt(""));
                    }
                    succeed(adView);
                }

                @Override
                public void onAdRenderFailed(int i, String s) {
                    if (DEBUG) {
                        Log.e(TAG, StringDecryptor.decrypt(""));
                    }
                    ErrorCode errorCode = ErrorCode.RENDER_FAILED;
                    AdErrorInfo errorInfo =
                        new AdErrorInfo(errorCode.code, errorCode.message);
                    fail(
                        errorInfo,
                        StringUtils.combine(sourceTypeTag, StringDecryptor.decrypt("") + i
                            + StringDecryptor.decrypt("") + s + StringDecryptor.decrypt("")));
                }
            });
            mJadFeed.loadAd();
        }
    }

    /**
     * Native ad showing the view rendered by a JD feed.
     */
    public static class JDStaticNativeExpressAd extends BaseNativeAd<View> implements JadListener {
        public Context mContext;
        public JadFeed mJadFeed;
        public View mAdView;

        public JDStaticNativeExpressAd(Context context, BaseNativeAdLoader nativeAdLoader, @NonNull JadFeed jadFeed,
                                       @Nullable View adView) {
            super(context, nativeAdLoader, adView);
            mJadFeed = jadFeed;
            mAdView = adView;
            mContext = context;
        }

        @Override
        public void showDislikeDialog() {
            // not used
        }

        @Override
        public void onAdLoadFailed(int i, String s) {

        }

        @Override
        public void onAdLoadSuccess() {

        }

        @Override
        public void setContentNative(@Nullable View adView) {
            if (adView != null) {
                AdInfo mErrorInfo = mBaseAdParameter.adInfo;
                if (mErrorInfo == null) {
                    mErrorInfo = AdInfo.DEFAULT;
                }
                Builder builder = new Builder(this, mBaseAdParameter);
                builder.setShowAdLabel(false);
                builder.nativeType(true);
                builder.setAdInfo(mErrorInfo);
                setPlacementId(StringDecryptor.decrypt(""));
                builder.setTitle("");
                builder.setDesc("");
                builder.setIconUrl("");
                builder.setImageUrl("");
                builder.build();
            }
        }

        @Override
        public void onAdRenderFailed(int i, String s) {

        }

        @Override
        public void onAdRenderSuccess(View view) {

        }

        @Override
        public void onAdClicked() {
            notifyAdClicked();
        }

        @Override
        public void onAdExposure() {
            notifyAdImpressed();
        }

        @Override
        public void onAdDismissed() {
            notifyAdDismissed();
        }

        // 30 minutes
        @Override
        public long getExpiredTime() {
            return 1800000;
        }

        @NonNull
        @Override
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.JDNativeExpressAdCrawler(() -> Optional.fromNullable(mJadFeed));
        }

        @Override
        public void onDestroy() {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt(""));
            }
            mJadFeed = null;
            mAdView = null;
            mContext = null;
        }

        @Override
        public void onPrepare(NativeViewBinder adFeedBinder, @Nullable List<View> clickViews) {
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("")
                    + Thread.currentThread().getName());
            }
            // Action to show ad.
            notifyCallShowAd();
            if (adFeedBinder == null || mAdView == null) {
                return;
            }
            ViewGroup adContainer = adFeedBinder.adContainer;
            if (adContainer == null) {
                return;
            }
            // hide the first child
            if (adContainer.getChildAt(0) != null) {
                adContainer.getChildAt(0).setVisibility(View.GONE);
            }

            if (adContainer.getChildAt(1) != null) {
                adContainer.removeViewAt(1);
            }
            // Make sure the container is visible.
            if (adContainer.getVisibility() != View.VISIBLE) {
                adContainer.setVisibility(View.VISIBLE);
            }

            if (mAdView != null) {
                DisplayUtils.removeFromParent(mAdView);
                adContainer.removeAllViews();
                adContainer.addView(mAdView);
            }
        }
    }

}
