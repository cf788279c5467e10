package org.lorvaria.mediation.ssp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.ssp.init.MeiShuInit;
import org.lorvaria.ssplib.INativeAdEventListener;
import org.lorvaria.ssplib.INativeAdLoadListener;
import org.lorvaria.ssplib.ISspNativeAd;
import org.lorvaria.ssplib.SspNativeAdLoader;

import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import app.cache.result.PageCallback;
import ads.cache.ConfigCache;
import app.imagecache.util.GlideHelper;
import ads.inland.mediation.spec.AdStyle;
import app.ads.core.util.StringUtils;
import app.ads.camera.module.StringDecryptor;

public class MeiShuSplashNative extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {

    public static final String TAG = StringDecryptor.decrypt("");
    public static boolean DEBUG = false;
    public SspNativeBannerLoader mLoader;

    @Override
    public void init(Context context) {
        super.init(context);
        MeiShuInit.getInstance(context).initSsp();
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
    public void loadAd(Context context, NativeAdRequest adBuildIn, NativeViewListener listener) {
        mLoader = new SspNativeBannerLoader(context, adBuildIn, listener, getSourceParseTag());
        mLoader.load();
    }


    @Override
    public boolean isSupport() {

        if (DEBUG) {
            Log.d(TAG, StringDecryptor.decrypt(""));
        }

        // Supported only when the SDK class can be loaded
        try {
            Class nativeAd = Class.forName(StringDecryptor.decrypt(""));
            if (DEBUG) {
                Log.d(TAG, StringDecryptor.decrypt("") + nativeAd);
            }
            if (nativeAd != null) {
                return true;
            }

        } catch (Throwable throwable) {
            if (DEBUG) {
                Log.e(TAG, StringDecryptor.decrypt(""), throwable);
            }
        }

        return false;
    }

    @Override
    public void destroy() {

    }


    public static class SspNativeBannerLoader extends BaseNativeAdLoader<ISspNativeAd> {

        public SspNativeAdLoader mLoader;
        public MeiShuNativeAd meiShuNativeAd;
        public Context mContext;
        @Nullable
        public final String sourceTypeTag;

        public SspNativeBannerLoader(@NonNull Context context,
                              @NonNull NativeAdRequest adBuildIn,
                              @NonNull NativeViewListener listener,
                              @Nullable String sourceTypeTag) {
            super(context, adBuildIn, listener);
            mContext = context;
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            if (TextUtils.isEmpty(placementId)) {
                ErrorCode errorCode = ErrorCode.PLACEMENT_ID_NULL;
                AdErrorInfo adError = new AdErrorInfo(errorCode.code, errorCode.message);
                fail(adError, adError.code);
                return;
            }

            // Without a cached value the loader gets an empty string
            String placementValue = ConfigCache.getInstance(mContext).getPlacementValue(placementId);
            if (TextUtils.isEmpty(placementValue)) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                mLoader = new SspNativeAdLoader(mContext, mAdPositionId, placementId, "", true);

            } else {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt(""));
                }
                mLoader = new SspNativeAdLoader(mContext, mAdPositionId, placementId, placementValue, true);
            }
            loadNativeAd();
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo error) {
            return false;
        }

        @Override
        public BaseNativeAd<ISspNativeAd> onHulkAdSucceed(ISspNativeAd ad) {
            mLoadAdBase.expireTime = ad.getExpireTimeMills();
            meiShuNativeAd = new MeiShuNativeAd(mContext, this, ad);
            return meiShuNativeAd;
        }

        @Override
        public void onHulkAdDestroy() {
            if (meiShuNativeAd != null) {
                meiShuNativeAd.onDestroy();
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE;
        }

        private void loadNativeAd() {
            mLoader.load(new INativeAdLoadListener() {
                @Override
                public void loadFail(String msg, int code) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("") + code);
                    }
                    AdErrorInfo adError = MeiShuInit.getErrorCode(code, msg);
                    SspNativeBannerLoader.this.fail(adError, StringUtils.join(sourceTypeTag, StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("")));
                }

                @Override
                public void loadSuccess(@NonNull ISspNativeAd ad) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    SspNativeBannerLoader.this.succeed(ad);
                }
            });
        }
    }

    public static class MeiShuNativeAd extends BaseNativeAd<ISspNativeAd> {

        public final MeiShuAdBidding bidding = MeiShuAdBidding.of(
                () -> Optional.fromNullable(this.mAdOrder),
                new MeiShuAdBidding.Logger(StringDecryptor.decrypt("")));

        public Context mContext;
        public ISspNativeAd mAdOrder;

        public ImageView mBannerView;
        public ImageView mAdIconView;

        public MeiShuNativeAd(@NonNull Context context,
                       @NonNull BaseNativeAdLoader<ISspNativeAd> nativeLoader,
                       @NonNull ISspNativeAd object) {
            super(context, nativeLoader, object);
            mAdOrder = object;
            mContext = context;
        }

        @NonNull
        @Override
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public void onReceive(@NonNull PageCallback.CacheState state) {
            bidding.processBiddingResult(state, this);
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        @Override
        public void onDestroy() {
            if (mBannerView != null) {
                GlideHelper.clear(mContext, mBannerView);
                mBannerView = null;
            }

            if (mAdIconView != null) {
                GlideHelper.clear(mContext, mAdIconView);
                mAdIconView = null;
            }
        }

        @Override
        public void onPrepare(@Nullable NativeViewBinder viewBinder,
                                 @Nullable List<View> clickableViews) {

            notifyCallShowAd();

            if (viewBinder == null || mAdOrder == null) {
                return;
            }
            if (viewBinder.adContainer == null) {
                return;
            }

            List<View> clickableLists = new ArrayList<>();

            if (clickableViews != null) {
                clickableLists.addAll(clickableViews);
            }

            // Hide the first child and remove the second one before the banner is added
            if (viewBinder.adContainer.getChildAt(0) != null) {
                viewBinder.adContainer.getChildAt(0).setVisibility(View.GONE);
            }

            if (viewBinder.adContainer.getChildAt(1) != null) {
                viewBinder.adContainer.removeViewAt(1);
            }

            if (viewBinder.adContainer.getVisibility() != View.VISIBLE) {
                viewBinder.adContainer.setVisibility(View.VISIBLE);
            }

            try {

                if (!TextUtils.isEmpty(mAdOrder.getAdMainImageUrl())) {
                    mBannerView = new ImageView(mContext);
                    mBannerView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mBannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    viewBinder.adContainer.removeView(mBannerView);
                    viewBinder.adContainer.addView(mBannerView);
                    if (getMainImageUrl() != null) {
                        GlideHelper.loadImage(mContext, mAdOrder.getAdMainImageUrl(), mBannerView);
                    }
                    clickableLists.add(mBannerView);
                }
            } catch (Exception e) {
                if (DEBUG) {
                    Log.d(TAG, StringDecryptor.decrypt("") + e.toString());
                    e.printStackTrace();
                }
            }

            mAdOrder.setAdEventListener(new INativeAdEventListener() {
                @Override
                public void onClick() {
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                    notifyAdClicked();
                }

                @Override
                public void onImpression() {
                    notifyAdImpressed();
                    if (DEBUG) {
                        Log.d(TAG, StringDecryptor.decrypt(""));
                    }
                }
            });
            mAdOrder.bind(viewBinder.adContainer,
                    viewBinder.clickView,
                    clickableLists);
        }

        @Override
        public long getExpiredTime() {
            return 0;
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void setContentNative(@Nullable ISspNativeAd object) {
            final Builder builder = new Builder(this, mBaseAdParameter);
            builder.setHasTitle(false);
            builder.nativeType(true);
            builder.setMainImageUrl(object.getAdMainImageUrl());
            builder.build();
        }
    }

}
