package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.ads.camera.module.StringDecoder;
import app.ads.util.ErrorCode;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.cache.AdBlockChecker;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.splash.base.SplashAdListener;
import ads.splash.base.AbstractSplashAd;
import ads.splash.base.SplashAdInfo;
import app.cache.util.AppFacade;

@SuppressLint("LongLogTag")
public class GroMoreSplashAd extends BaseCustomNetWork<SplashAdInfo, SplashAdListener> {

    public static final boolean DEBUG = false;


    public static final String TAG = StringDecoder.decode("");

    public GroMoreStaticSplashAd mGroMoreStaticSplashAd;

    @Override
    public boolean isSupport() {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            if (clazz != null) {
                return true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public void loadAd(Context context, SplashAdInfo mBaseAdParameter, SplashAdListener AdErrorInfo) {
        mGroMoreStaticSplashAd = new GroMoreStaticSplashAd(context, mBaseAdParameter, AdErrorInfo);
        mGroMoreStaticSplashAd.load();
    }

    @Override
    public void destroy() {
        if (mGroMoreStaticSplashAd != null) {
            mGroMoreStaticSplashAd.destroy();
        }
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    public static class GroMoreStaticSplashAd extends AbstractSplashAd<GMSplashAd> implements IGroMoreAdInfo{
        public ViewGroup parentAdContainer;
        public FrameLayout mAdContainer;
        public GMSplashAd mTTSplashAd;
        public boolean isAdLoad;

        public GroMoreStaticSplashAd(Context context, SplashAdInfo baseAdParameter,
                SplashAdListener nativeListener) {
            super(context, baseAdParameter, nativeListener);
        }

        @Override
        public void onHulkAdLoad() {
            if (GMMediationAdSdk.configLoadSuccess()) {
                loadSplashAd(mPlacementId);
            } else {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.LOAD_CONFIG_ERROR.code,
                        ErrorCode.LOAD_CONFIG_ERROR.message);
                fail(AdErrorInfo, AdErrorInfo.code);
            }
        }

        @Override
        public void onHulkAdDestroy() {
            try {
                if (parentAdContainer != null && mAdContainer != null) {
                    parentAdContainer.removeView(mAdContainer);
                    parentAdContainer = null;
                }

                if (mTTSplashAd != null) {
                    mTTSplashAd.destroy();
                    mTTSplashAd = null;
                }
            } catch (Exception ignored) {
            }

        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.NATIVE_SPLASH;
        }

        @Override
        public void show(ViewGroup container) {
            String source = GroMoreInitHelper.getHulkSource(mTTSplashAd).orNull();
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(source)
                    || AdBlockChecker.getInstance(AppFacade.getContext()).isSourceDisabled(source,
                    StringDecoder.decode(""))) {
                return;
            }
            if (container == null || mAdContainer == null || !isAdLoad) {
                return;
            }
            notifyCallShowAd();
            parentAdContainer = container;
            container.removeAllViews();
            mAdContainer.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (mTTSplashAd != null) {
                        mTTSplashAd.setAdSplashListener(new GMSplashAdListener() {
                            @Override
                            public void onAdShow() {
                                GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticSplashAd.this);
                                notifyAdDisplayed();
                            }

                            @Override
                            public void onAdShowFail(AdError adError) {
                            }

                            @Override
                            public void onAdClicked() {
                                notifyAdClicked();
                            }

                            @Override
                            public void onAdSkip() {
                                notifyAdSkip();
                            }

                            @Override
                            public void onAdDismiss() {
                                notifyAdTimeOver();
                            }
                        });
                        mTTSplashAd.showAd(container);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {

                }
            });
            if (mAdContainer.getParent() != null && mAdContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
            }
            container.addView(mAdContainer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        @Override
        public long getExpiredTime() {
            return 1800000; //1000 * 60 * 30 30分钟
        }

        @Override
        public boolean isAllowAddCache() {
            return false;
        }

        private void loadSplashAd(String unitId) {
            mAdContainer = new FrameLayout(mContext);
            WeakReference<Activity> activity = AdActivityProvider.getInstance().getActivity();
            if (activity != null && activity.get() != null) {
                ((ViewGroup) (((Activity) activity.get()).getWindow().getDecorView())).addView(mAdContainer);
                mTTSplashAd = new GMSplashAd(((Activity) activity.get()), unitId);
                GMAdSlotSplash.Builder builder = new GMAdSlotSplash.Builder()
                        .setImageAdSize(
                                UIUtils.getScreenWidth(activity.get()),
                                UIUtils.getScreenHeight(activity.get())
                        )
                        .setSplashPreLoad(true)
                        .setMuted(false)
                        .setVolume(1.0f)
                        .setTimeOut(3000)
                        .setSplashButtonType(1);
                GMAdSlotSplash gmAdSlotSplash;
                if (AdBlockChecker.getInstance(mContext).canLoad(mBaseAdParameter.adPositionId)) {
                    gmAdSlotSplash = builder.setDownloadType(1).build();
                } else {
                    gmAdSlotSplash = builder.setDownloadType(0)
                            .build();
                }
                mTTSplashAd.loadAd(gmAdSlotSplash, null, new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadSuccess() {
                        isAdLoad = true;
                        if (mAdContainer != null) {
                            if (mAdContainer.getParent() != null && mAdContainer.getParent() instanceof ViewGroup) {
                                ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
                            }
                        }
                        succeed(mTTSplashAd);
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        if (adError == null) {
                            fail(new AdErrorInfo(ErrorCode.NETWORK_AD_ERROR.code,
                                    ErrorCode.NETWORK_AD_ERROR.message), "");
                        } else {
                            AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.NETWORK_AD_ERROR.code,
                                    ErrorCode.NETWORK_AD_ERROR.message,
                                    StringDecoder.decode("") + adError.code, adError.message);
                            fail(AdErrorInfo, StringUtils.formatError(sourceTypeTag,
                                    StringDecoder.decode("") + adError.code + StringDecoder.decode("")
                                            + adError.message + StringDecoder.decode("")));
                        }
                    }

                    @Override
                    public void onAdLoadTimeout() {
                        AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.REQUEST_TIMEOUT.code,
                                ErrorCode.REQUEST_TIMEOUT.message);
                        fail(AdErrorInfo, StringUtils.formatError(sourceTypeTag,
                                StringDecoder.decode("") + AdErrorInfo.code + StringDecoder.decode("")
                                        + AdErrorInfo.message + StringDecoder.decode("")));
                    }
                });
            } else {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.NETWORK_NO_FILL.code,
                        ErrorCode.NETWORK_NO_FILL.message);
                fail(AdErrorInfo, AdErrorInfo.code);
            }
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo AdErrorInfo) {
            return false;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public AbstractSplashAd<GMSplashAd> onHulkAdSucceed(GMSplashAd response) {
            return this;
        }

        @Override
        public boolean isExpired() {
            return super.isExpired();
        }
        @Override
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public String getPlacementId() {
            String result = null;
            if (mTTSplashAd != null) {
                GMAdEcpmInfo showEcpm = mTTSplashAd.getShowEcpm();
                if (showEcpm != null) {
                    result = showEcpm.getAdNetworkRitId();
                }
            }
            return result;
        }

        @Override
        public void setContentAd(GMSplashAd ad) {
        }
        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mTTSplashAd != null) {
                return mTTSplashAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoad;
        }
    }
}
