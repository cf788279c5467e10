package org.lorvaria.mediation.baidu.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;
import java.util.List;

import org.lorvaria.mediation.baidu.AdvertiserCrawlers;
import org.lorvaria.mediation.baidu.BaiduInitializer;
import org.lorvaria.mediation.core.base.BaseCustomNetWork;

import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.cache.storage.ScreenUtils;
import app.ads.util.ErrorCode;
import ad.crawl.AdCrawler;
import ads.inland.mediation.adapter.binder.BaseNativeAdLoader;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.adapter.binder.NativeAdRequest;
import ads.mediation.nativead.binder.NativeViewBinder;
import ads.mediation.nativead.binder.NativeViewListener;
import app.cache.result.PageCallback;
import ads.inland.mediation.config.AdNetworkInitializer;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.spec.AdStyle;
import app.analytics.tracking.event.ProductEventBuilder;
import app.ads.core.util.StringUtils;
import app.ads.camera.module.StringDecryptor;

@SuppressLint("LongLogTag")
public class BaiduNativeExpressNewAd extends BaseCustomNetWork<NativeAdRequest, NativeViewListener> {
    public static final String TAG = StringDecryptor.decrypt("");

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
        Initializers.getInstance(BaiduInitializer.class).init(context);
    }

    @Override
    public boolean isSupport() {
        boolean flag = false;
        try {
            if (Class.forName(StringDecryptor.decrypt("")) != null) {
                flag = true;
            }
        } catch (Throwable throwable) {
        }
        return flag;
    }

    @Override
    public void loadAd(final Context context, final NativeAdRequest nativeRequestParameter, final NativeViewListener customEventListener) {
        Initializers.getInstance(BaiduInitializer.class).initialize(context, new AdNetworkInitializer.InitCallback() {
            @Override
            public void onSuccess() {
                BaiduNativeExpressNewAdLoader baiduNativeExpressNewAdLoader = new BaiduNativeExpressNewAdLoader(context, nativeRequestParameter, customEventListener, BaiduNativeExpressNewAd.this.getSourceParseTag());
                baiduNativeExpressNewAdLoader.load();
            }

            @Override
            public void onFailure() {
                ErrorCode errorCode  = ErrorCode.INIT_FAILED;

                AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                customEventListener.onAdFailed(adErrorInfo, null);
            }
        });
    }

    @Override
    public void destroy() {

    }

    public static class BaiduStaticNativeExpressNewAd extends BaseNativeAd<ExpressResponse> {

        public final BaiduAdBidding bidding;

        public ExpressResponse mNativeResponse;
        public Context mContext;
        public final int VERTICAL_VIDEO_STYLE = 41;

        @Override
        public void onReceive(@NonNull PageCallback.CacheState cacheState) {
            bidding.processBiddingResult(cacheState, this);
        }

        @Override
        public boolean isBiddingSupported() {
            return true;
        }

        public BaiduStaticNativeExpressNewAd(Context context, BaseNativeAdLoader<ExpressResponse> baseAdParameter, @Nullable ExpressResponse nativeResponse) {
            super(context, baseAdParameter, nativeResponse);
            bidding = BaiduAdBidding.ofExpressResponse(() -> Optional.fromNullable(mNativeResponse));

            mNativeResponse = nativeResponse;
            mContext = context;
        }

        @Override
        @NonNull
        public Optional<Integer> getBiddingECPM() {
            return bidding.eCPM();
        }

        @Override
        public void setContentNative(@Nullable ExpressResponse response) {
            if (response != null) {
                AdInfo adInfo = mBaseAdParameter.adInfo;
                if (adInfo == null)
                    adInfo = AdInfo.EMPTY;

                Builder builder = new Builder(this, mBaseAdParameter);
                builder.setCacheable(false);
                builder.nativeType(true);
                builder.setAdInfo(adInfo);

                builder.build();
            }
        }

        @Override
        @NonNull
        public AdCrawler<?> getAdvertiserCrawler() {
            return new AdvertiserCrawlers.NativeExpressResponseCrawler(() -> Optional.fromNullable(mNativeResponse));
        }

        @Override
        public long getExpiredTime( ) {
            return 1800000L;
        }

        @Override
        public void onPrepare(NativeViewBinder nativeStaticViewHolder, @Nullable List<View> clickableViews) {
            notifyCallShowAd();

            if (mNativeResponse == null) {
                return;
            }
            if (nativeStaticViewHolder != null) {
                ViewGroup container = nativeStaticViewHolder.container;
                if (container != null) {
                    container.removeAllViews();

                    if (nativeStaticViewHolder.container.getVisibility() != View.VISIBLE) {
                        nativeStaticViewHolder.container.setVisibility(View.VISIBLE);
                    }

                    mNativeResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        @Override
                        public void onAdClick() {
                            notifyAdClicked();
                        }

                        @Override
                        public void onAdUnionClick() {
                        }

                        @Override
                        public void onAdExposed() {
                            notifyAdImpressed();
                        }

                        @Override
                        public void onAdRenderSuccess(View nativeView, float v, float v1) {
                            Log.i(TAG, StringDecryptor.decrypt("") + v + StringDecryptor.decrypt("") + v1);

                            ViewGroup.LayoutParams params;
                            /* 广告样式映射 */
                            if (mNativeResponse.getStyleType() == VERTICAL_VIDEO_STYLE) {
                                // 竖版视频: 宽度为屏幕宽度的75%
                                params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(nativeStaticViewHolder.container.getContext()) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            WeakReference<Activity> activity = AdActivityProvider.getInstance().getActivity();
                            if (activity == null || activity.get() == null) {
                                ProductEventBuilder builder = new ProductEventBuilder();
                                builder.setEventName(StringDecryptor.decrypt(""));
                                builder.setCategory(StringDecryptor.decrypt(""));
                                builder.setAction(StringDecryptor.decrypt(""));
                                builder.setTitle(mBaseAdParameter.title);
                                builder.setDescription(mBaseAdParameter.description);
                                builder.build().send();
                            } else {
                                mNativeResponse.bindInteractionActivity(activity.get());
                            }
                            nativeStaticViewHolder.container.addView(nativeView, params);
                        }

                        @Override
                        public void onAdRenderFail(View view, String s, int i) {
                            notifyAdImpressed(i, StringDecryptor.decrypt("") + s);
                        }
                    });

                    mNativeResponse.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
                        @Override
                        public void onADPermissionShow() {

                        }

                        @Override
                        public void onADPermissionClose() {

                        }

                        @Override
                        public void onADPrivacyClick() {

                        }

                        @Override
                        public void adDownloadWindowShow() {

                        }

                        @Override
                        public void adDownloadWindowClose() {

                        }
                    });

                    mNativeResponse.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {

                        @Override
                        public void onDislikeWindowShow() {

                        }

                        @Override
                        public void onDislikeItemClick(String s) {

                        }

                        @Override
                        public void onDislikeWindowClose() {

                        }
                    });

                    mNativeResponse.render();
                }
            }
        }

        @Override
        public void showDislikeDialog() {

        }

        @Override
        public void onDestroy() {
            mNativeResponse = null;
            mContext = null;
        }
    }

    public static class BaiduNativeExpressNewAdLoader extends BaseNativeAdLoader<ExpressResponse> {

        @Nullable
        public final String sourceTypeTag;

        public BaiduNativeExpressNewAdLoader(Context context, NativeAdRequest adParameter, NativeViewListener nativeViewListener, @Nullable String sourceTypeTag) {
            super(context, adParameter, nativeViewListener);
            this.sourceTypeTag = sourceTypeTag;
        }

        @Override
        public void onHulkAdLoad() {
            loadNativeAd();
        }

        private void loadNativeAd() {
            if (TextUtils.isEmpty(placementId)) {
                ErrorCode errorCode  = ErrorCode.PLACEMENT_EMPTY;
                AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                fail(adErrorInfo, adErrorInfo.code);
                return;
            }

            WeakReference<Activity> activity = AdActivityProvider.getInstance().getActivity();
            if(activity == null || activity.get() ==null){
                ErrorCode errorCode  = ErrorCode.NO_ACTIVITY;
                AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                fail(adErrorInfo, adErrorInfo.code);
                return;
            }
            BaiduNativeManager.ExpressAdListener baiduExpressAdListener = new BaiduNativeManager.ExpressAdListener() {
                @Override
                public void onNativeLoad(List<ExpressResponse> list ) {
                    // 加载成功，回调ExpressResponse
                    if (list != null && list.size() > 0) {
                        succeedList(list);
                    } else {
                        ErrorCode errorCode  = ErrorCode.NO_AD;
                        AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                        fail(adErrorInfo, StringUtils.format(sourceTypeTag,
                                StringDecryptor.decrypt("") + adErrorInfo.code + StringDecryptor.decrypt("") + adErrorInfo.message + StringDecryptor.decrypt("")));
                    }
                }

                @Override
                public void onNoAd(int code, String message) {
                    // 加载失败，回调失败原因
                    ErrorCode errorCode  = ErrorCode.NO_AD;
                    AdErrorInfo adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                    fail(adErrorInfo, StringUtils.format(sourceTypeTag,
                            StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + message + StringDecryptor.decrypt("")));

                }

                @Override
                public void onLpClosed() {
                    // 点击关闭广告落地页
                }

                @Override
                public void onVideoDownloadSuccess() {
                    // 视频下载成功
                }

                @Override
                public void onVideoDownloadFailed() {
                    // 视频下载失败
                }

                @Override
                public void onNativeFail(int reasonCode, String message) {
                    // 加载失败，回调失败原因
                    AdErrorInfo adErrorInfo;
                    switch (reasonCode) {
                        case 0:
                            ErrorCode errorCode  = ErrorCode.NETWORK_ERROR;
                            adErrorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
                            break;
                        case 1001:
                            ErrorCode errorCode1  = ErrorCode.TIMEOUT;
                            adErrorInfo = new AdErrorInfo(errorCode1.code, errorCode1.message);
                            break;
                        case 1040001:
                            ErrorCode errorCode2  = ErrorCode.SERVER_ERROR;
                            adErrorInfo = new AdErrorInfo(errorCode2.code, errorCode2.message);
                            break;
                        default:
                            ErrorCode errorCode3  = ErrorCode.LOAD_FAILED;
                            adErrorInfo = new AdErrorInfo(errorCode3.code, errorCode3.message);
                            break;
                    }
                    fail(adErrorInfo, StringUtils.format(sourceTypeTag,
                            StringDecryptor.decrypt("") + adErrorInfo.code + StringDecryptor.decrypt("") + adErrorInfo.message + StringDecryptor.decrypt("")));
                }
            };
            // 实例化BaiduNativeManager，传入代码位ID
            BaiduNativeManager baiduNativeManager = new BaiduNativeManager(mContext, placementId);
            baiduNativeManager.loadExpressAd(new RequestParameters
                    .Builder()
                    .downloadAppConfirmPolicy(3)
                    .build(), baiduExpressAdListener);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo adErrorInfo) {
            return false;
        }

        @Override
        public BaseNativeAd<ExpressResponse> onHulkAdSucceed(ExpressResponse response) {
            return new BaiduStaticNativeExpressNewAd(mContext, this, response);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE_EXPRESS;
        }

        @Override
        public void onHulkAdDestroy() {

        }
    }
}
