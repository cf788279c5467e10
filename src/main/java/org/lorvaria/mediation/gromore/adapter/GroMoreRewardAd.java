package org.lorvaria.mediation.gromore.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.core.utils.limit.AdStrategyVerifier;
import org.lorvaria.mediation.gromore.adapter.util.GroMoreUtil;

import app.ads.camera.module.StringDecryptor;
import app.cache.util.AppFacade;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.cache.AdBlockChecker;
import ads.inland.mediation.interstitial.RewardInfo;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ads.inland.mediation.adapter.dialog.AdLoadListener;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;

public class GroMoreRewardAd extends BaseCustomNetWork<DefaultAdSource, AdLoadListener> {
    public static final String TAG = StringDecryptor.decrypt("");
    public static final boolean DEBUG = false;

    public GroMoreStaticRewardAd mGroMoreStaticRewardAd;

    @Override
    public void destroy() {
        if (mGroMoreStaticRewardAd != null) {
            mGroMoreStaticRewardAd.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    @Override
    public void loadAd(Context context, DefaultAdSource adSource, AdLoadListener loadListener) {
        mGroMoreStaticRewardAd = new GroMoreStaticRewardAd(context, adSource, loadListener);
        mGroMoreStaticRewardAd.load();
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(StringDecryptor.decrypt("")) != null) {
                return true;
            }
        } catch (Throwable e) {
            /* ignore */
        }
        return false;
    }

    @Override
    public String getSourceParseTag() {
        return StringDecryptor.decrypt("");
    }

    @Override
    public String getSourceTag() {
        return StringDecryptor.decrypt("");
    }

    public static class GroMoreStaticRewardAd extends BaseFullScreenAdAdapter<GMRewardAd> implements IGroMoreAdInfo {

        public boolean isAdLoad = false;
        public GMRewardAd mttRewardAd;

        public GroMoreStaticRewardAd(Context context, DefaultAdSource adSource, AdLoadListener loadListener) {
            super(context, adSource, loadListener);
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo errorInfo) {
            return false;
        }

        @Override
        public long getExpiredTime() {
            return 3600 * 1000L;
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.CONFIG_NOT_LOADED.code, ErrorCode.CONFIG_NOT_LOADED.message);
                fail(adError, adError.errorMessage);
                return;
            }
            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.PLACEMENT_EMPTY.code, ErrorCode.PLACEMENT_EMPTY.message);
                fail(adError, adError.errorMessage);
                return;
            }
            isAdLoad = false;
            loadRewardAd(mPlacementId);
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.REWARD_VIDEO;
        }

        @Override
        public void setContentAd(GMRewardAd contentAd) {

        }

        /**
         * 加载激励视频
         *
         */
        private void loadRewardAd(String placementId) {
            if (mAdSize == null) {
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.AD_SIZE_NULL.code, ErrorCode.AD_SIZE_NULL.message);
                fail(adError, adError.errorMessage);
                return;
            }

            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                AdErrorInfo adError = new AdErrorInfo(ErrorCode.CONTEXT_NULL.code, ErrorCode.CONTEXT_NULL.message);
                fail(adError, adError.errorMessage);
                return;
            }

            mttRewardAd = new GMRewardAd(activityRef.get(), placementId);
            Map<String, String> customData = new HashMap<>();
            customData.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            customData.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            customData.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));

            GMAdSlotRewardVideo.Builder builder = new GMAdSlotRewardVideo.Builder()
                    .setMuted(true)
                    .setVolume(0.5f)
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) // 优量汇激励视频个性化参数设置
                    .setGMAdSlotBaiduOption(
                            GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百度激励视频个性化参数设置
                    .setCustomData(customData)
                    .setRewardName(StringDecryptor.decrypt("")) // 奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID(GroMoreInitHelper.getUserId())//用户id
                    .setOrientation(1);//期望视频的播放方向
            GMAdSlotRewardVideo adSlotRewardVideo;
            if (AdBlockChecker.getInstance(mContext).canLoad(mBaseAdParameter.placementId)) {
                adSlotRewardVideo = builder.setDownloadType(1).build();
            } else {
                adSlotRewardVideo = builder.setDownloadType(0).build();
            }

            mttRewardAd.loadAd(adSlotRewardVideo, new GMRewardedAdLoadCallback() {

                @Override
                public void onRewardVideoAdLoad() {

                }

                @Override
                public void onRewardVideoCached() {
                    isAdLoad = true;
                    AdInfo baseAdParameter = mBaseAdParameter;
                    succeed(mttRewardAd);
                }

                @Override
                public void onRewardVideoLoadFail(AdError adError) {
                    if (adError == null) {
                        AdErrorInfo adError1 = new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message);
                        fail(adError1, "");
                    } else {
                        AdErrorInfo adError1 = new AdErrorInfo(ErrorCode.LOAD_FAILED.code, ErrorCode.LOAD_FAILED.message,
                                StringDecryptor.decrypt("") + adError.code, adError.message);
                        fail(adError1, StringUtils.format(sourceTypeTag, StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                    }
                }
            });
        }

        @Override
        public void show() {
            String hulkSource = (String) GroMoreInitHelper.getHulkSource(mttRewardAd).orNull();
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(hulkSource)
                    || AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(hulkSource, StringDecryptor.decrypt(""))) {
                return;
            }

            if (mttRewardAd == null || !isAdLoad) {
                return;
            }

            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            notifyCallShowAd();
            mttRewardAd.setRewardAdListener(mTTRewardedAdListener);
            mttRewardAd.showRewardAd(activityRef.get());
            isAdLoad = false;
        }

        public GMRewardedAdListener mTTRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreStaticRewardAd.this);
                notifyAdDisplayed();
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
            }

            @Override
            public void onRewardClick() {
                notifyAdClicked();
            }

            @Override
            public void onRewardedAdClosed() {
                notifyAdDismissed();
            }

            @Override
            public void onVideoComplete() {
                doOnVideoCompletion();
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                if (rewardItem == null || !rewardItem.rewardVerify()) {
                    return;
                }
                notifyRewarded(new RewardInfo());
            }

            @Override
            public void onSkippedVideo() {
            }
        };

        @Override
        public boolean isVideoCompletionCallbackSupported() {
            return true;
        }

        @Override
        public String getPlacementId() {
            if (mttRewardAd != null) {
                GMAdEcpmInfo showEcpm = mttRewardAd.getShowEcpm();
                if (showEcpm != null) {
                    return showEcpm.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public boolean isHulkAdDestroyed() {
            return isDestroyed();
        }

        @Override
        public void onHulkAdDestroy() {
            if (mttRewardAd != null) {
                mttRewardAd.destroy();
                mttRewardAd = null;
            }
        }

        @Override
        public ResolvedAdData getResolveAdData() {
            return mResolveAdData;
        }

        @Override
        public BaseFullScreenAdAdapter<GMRewardAd> onHulkAdSucceed(GMRewardAd contentAd) {
            this.mttRewardAd = contentAd;
            return this;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mttRewardAd != null) {
                return mttRewardAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoad;
        }
    }
}
