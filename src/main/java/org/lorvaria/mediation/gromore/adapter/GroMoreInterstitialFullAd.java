package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import ads.cache.AdBlockChecker;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ad.event.InterstitialLoadListener;
import app.analytics.tracking.event.ProductEventBuilder;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;

/**
 * GroMore 插屏
 */
@SuppressLint("LongLogTag")
public class GroMoreInterstitialFullAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {

    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;
    public GroMoreStaticInterstitialFullAd mGroMoreStaticInterstitialFullAd;

    @Override
    public void destroy() {
        if (mGroMoreStaticInterstitialFullAd != null) {
            mGroMoreStaticInterstitialFullAd.destroy();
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
            Class<?> aClass = Class.forName(StringDecryptor.decrypt(""));
            if (aClass != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    @Override
    public void loadAd(Context context, DefaultAdSource Layer, InterstitialLoadListener listener) {
        mGroMoreStaticInterstitialFullAd = new GroMoreStaticInterstitialFullAd(context, Layer, listener);
        mGroMoreStaticInterstitialFullAd.load();
    }

    public static class GroMoreStaticInterstitialFullAd extends BaseFullScreenAdAdapter<GMInterstitialFullAd> implements IGroMoreAdInfo {

        public GMInterstitialFullAd mGMInterstitialFullAd;
        public boolean isAdLoaded;

        public GroMoreStaticInterstitialFullAd(Context context, DefaultAdSource Layer, InterstitialLoadListener listener) {
            super(context, Layer, listener);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo Error) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<GMInterstitialFullAd> onHulkAdSucceed(GMInterstitialFullAd content) {
            mGMInterstitialFullAd = content;
            return this;
        }

        @Override
        public long getExpiredTime() {
            return 30 * 60 * 1000;
        }

        @Override
        public void setContentAd(GMInterstitialFullAd content) {
        }

        @Override
        public boolean isVideoType() {
            return true;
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
        public void onHulkAdDestroy() {
            if (mGMInterstitialFullAd != null) {
                mGMInterstitialFullAd.destroy();
                mGMInterstitialFullAd = null;
            }
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    // 初始化SDK
                    GroMoreInitHelper.init(mContext);
                }
                AdErrorInfo configLoadErrorInfo = new AdErrorInfo(ErrorCode.CONFIG_NOT_LOADED.code, ErrorCode.CONFIG_NOT_LOADED.msg);
                fail(configLoadErrorInfo, configLoadErrorInfo.details);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo pidEmptyErrorInfo = new AdErrorInfo(ErrorCode.PLACEMENT_EMPTY.code, ErrorCode.PLACEMENT_EMPTY.msg);
                fail(pidEmptyErrorInfo, pidEmptyErrorInfo.details);
                return;
            }

            loadInteractionAd(mPlacementId);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.DEFAULT;
        }

        private void loadInteractionAd(String adId) {
            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.msg);
                fail(AdErrorInfo, AdErrorInfo.details);
                return;
            }
            mGMInterstitialFullAd = new GMInterstitialFullAd(activityRef.get(), adId);
            GMAdSlotInterstitialFull.Builder builder = new GMAdSlotInterstitialFull.Builder()
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setImageAdSize(600, 600)
                    .setVolume(0.5f)
                    .setUserID(GroMoreInitHelper.getUserId())
                    .setOrientation(Configuration.ORIENTATION_PORTRAIT)
                    .setBidNotify(true);
            GMAdSlotInterstitialFull mGMAdSlotInterstitialFull = AdBlockChecker.getInstance(mContext).canLoad(StringDecryptor.decrypt("")) ? builder.setDownloadType(1).build() : builder.setDownloadType(0).build();

            mGMInterstitialFullAd.loadAd(mGMAdSlotInterstitialFull, new GMInterstitialFullAdLoadCallback() {

                @Override
                public void onInterstitialFullAdLoad() {
                    // 基本不用在这里加载完成的回调，加载成功后，直接isReady进行展现
                }

                @Override
                public void onInterstitialFullCached() {
                    isAdLoaded = true;
                    succeed(mGMInterstitialFullAd);
                }

                @Override
                public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                    if (adError == null) {
                        fail(new AdErrorInfo(ErrorCode.LOAD_FAIL.code, ErrorCode.LOAD_FAIL.msg), "");
                    } else {
                        AdErrorInfo AdErrorInfo = new AdErrorInfo(ErrorCode.LOAD_FAIL.code, ErrorCode.LOAD_FAIL.msg, StringDecryptor.decrypt("") + adError.code, adError.message);
                        fail(AdErrorInfo, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                    }
                }
            });
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
        }

        @Override
        public String getPlacementId() {
            if (mGMInterstitialFullAd != null) {
                GMAdEcpmInfo showEcpm = mGMInterstitialFullAd.getShowEcpm();
                return showEcpm != null ? showEcpm.getAdNetworkRitId() : null;
            }
            return null;
        }

        @Override
        public void show() {
            if (mGMInterstitialFullAd != null && isAdLoaded && mGMInterstitialFullAd.isReady()) {
                String hulkSource = GroMoreInitHelper.getHulkSource(mGMInterstitialFullAd).orNull();
                if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(hulkSource)) {
                    return;
                }
                // the ad is shown only when this check returns false
                if (AdBlockChecker.getInstance(AppFacade.getContext()).checkAllowed(hulkSource, StringDecryptor.decrypt(""))) {
                    return;
                }
                WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
                if (activityRef == null || activityRef.get() == null) {
                    return;
                }
                notifyCallShowAd();
                isAdLoaded = false;
                mGMInterstitialFullAd.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                    @Override
                    public void onInterstitialFullShow() {
                        GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticInterstitialFullAd.this);
                        notifyAdDisplayed();
                    }

                    @Override
                    public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    }

                    @Override
                    public void onInterstitialFullClick() {
                        notifyAdClicked();
                    }

                    @Override
                    public void onInterstitialFullClosed() {
                        notifyAdDismissed();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoComplete() {
                        doOnVideoCompletion();
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(@NonNull RewardItem rewardItem) {

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }
                });

                mGMInterstitialFullAd.showAd(activityRef.get());
            } else if (mGMInterstitialFullAd == null) {
                ProductEventBuilder eventBuilder = new ProductEventBuilder();
                eventBuilder.setCategory(StringDecryptor.decrypt(""));
                eventBuilder.setAction(StringDecryptor.decrypt(""));
                eventBuilder.setLabel(StringDecryptor.decrypt(""));
                eventBuilder.build().send();
            } else if (isAdLoaded) {
                ProductEventBuilder eventBuilder = new ProductEventBuilder();
                eventBuilder.setCategory(StringDecryptor.decrypt(""));
                eventBuilder.setAction(StringDecryptor.decrypt(""));
                eventBuilder.setLabel(StringDecryptor.decrypt(""));
                eventBuilder.build().send();
            } else {
                ProductEventBuilder eventBuilder = new ProductEventBuilder();
                eventBuilder.setCategory(StringDecryptor.decrypt(""));
                eventBuilder.setAction(StringDecryptor.decrypt(""));
                eventBuilder.setLabel(StringDecryptor.decrypt(""));
                eventBuilder.build().send();
            }
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            return mGMInterstitialFullAd != null ? mGMInterstitialFullAd.getShowEcpm() : null;
        }
    }
}
