package org.lorvaria.mediation.gromore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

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
import ads.inland.mediation.base.util.AdErrorInfo;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import app.ads.util.ErrorCode;

@SuppressLint("LongLogTag")
public class GroMoreFullScreenInterstitialAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {
    
    public static final boolean DEBUG = false;
    
    public static final String TAG = StringDecryptor.decrypt("");
    public GroMoreFullScreenStaticInterstitialAd mGroMoreStaticInterstitialAd;
    
    @Override
    public void loadAd(Context context, DefaultAdSource serverParam, InterstitialLoadListener mediaParam) {
        mGroMoreStaticInterstitialAd = new GroMoreFullScreenStaticInterstitialAd(context, serverParam, mediaParam);
        mGroMoreStaticInterstitialAd.load();
    }

    @Override
    public boolean isSupport() {
        try {
            Class clazz = Class.forName(StringDecryptor.decrypt(""));
            if (clazz != null) {
                return true;
            }
        } catch (Throwable ignore) {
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

    @Override
    public void destroy() {
        if (mGroMoreStaticInterstitialAd != null) {
            mGroMoreStaticInterstitialAd.destroy();
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        GroMoreInitHelper.init(context);
    }

    
    public static class GroMoreFullScreenStaticInterstitialAd extends BaseFullScreenAdAdapter<GMFullVideoAd>
            implements IGroMoreAdInfo {
        
        public GMFullVideoAd mTTFullVideoAd;
        public boolean isAdLoaded;

        public GroMoreFullScreenStaticInterstitialAd(Context context, DefaultAdSource serverParam, InterstitialLoadListener mediaParam) {
            super(context, serverParam, mediaParam);
        }

        @Override
        public void onHulkAdLoad() {
            if (!GMMediationAdSdk.configLoadSuccess()) {
                if (!GroMoreInitHelper.getInitStatus()) {
                    GroMoreInitHelper.init(mContext);
                }
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.CONFIG_NOT_LOADED.code, ErrorCode.CONFIG_NOT_LOADED.message);
                fail(errorInfo, errorInfo.errorMessage);
                return;
            }

            if (TextUtils.isEmpty(mPlacementId)) {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.EMPTY_PLACEMENT.code, ErrorCode.EMPTY_PLACEMENT.message);
                fail(errorInfo, errorInfo.errorMessage);
                return;
            }

            loadInteractionAd(mPlacementId);
        }

        @Override
        public String getPlacementId() {
            if (mTTFullVideoAd != null) {
                GMAdEcpmInfo ecpmInfo = mTTFullVideoAd.getShowEcpm();
                if (ecpmInfo != null) {
                    return ecpmInfo.getAdNetworkRitId();
                }
            }
            return null;
        }

        @Override
        public GMAdEcpmInfo getShowEcpm() {
            if (mTTFullVideoAd != null) {
                return mTTFullVideoAd.getShowEcpm();
            }
            return null;
        }

        @Override
        public boolean isAdLoaded() {
            return isAdLoaded;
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
            if (mTTFullVideoAd != null) {
                mTTFullVideoAd.destroy();
                mTTFullVideoAd = null;
            }
        }

        @Override
        public AdStyle onHulkAdStyle() {
            return AdStyle.FULL_SCREEN;
        }

        @Override
        public void show() {
            if (mTTFullVideoAd == null || !isAdLoaded) {
                return;
            }

            if (!mTTFullVideoAd.isReady()) {
                return;
            }

            String gmSourceId = GroMoreInitHelper.getHulkSource(mTTFullVideoAd).orNull();
            
            if (AdStrategyVerifier.getInstance().shouldInterceptAdRequest(gmSourceId)) {
                return;
            }

            if (AdBlockChecker.getInstance(AppFacade.getContext()).isBlocked(gmSourceId, StringDecryptor.decrypt(""))) {
                return;
            }

            WeakReference<Activity> activityReference = AdActivityProvider.getInstance().getActivity();
            if (activityReference == null || activityReference.get() == null) {
                return;
            }

            notifyCallShowAd();
            isAdLoaded = false;
            
            mTTFullVideoAd.setFullVideoAdListener(new GMFullVideoAdListener() {
                @Override
                public void onFullVideoAdShow() {
                    GroMoreUtil.updateAdParameter(mBaseAdParameter, GroMoreFullScreenStaticInterstitialAd.this);
                    notifyAdDisplayed();
                }

                @Override
                public void onFullVideoAdShowFail(AdError adError) {
                }

                @Override
                public void onFullVideoAdClick() {
                    notifyAdClicked();
                }

                @Override
                public void onFullVideoAdClosed() {
                    notifyAdDismissed();
                }

                @Override
                public void onVideoComplete() {
                    doOnVideoCompletion();
                }

                @Override
                public void onSkippedVideo() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                }
            });
            
            mTTFullVideoAd.showFullAd(activityReference.get());
        }

        @Override
        public boolean isVideoType() {
            return true;
        }

        @Override
        public boolean onHulkAdError(AdErrorInfo errorInfo) {
            return false;
        }

        @Override
        public BaseFullScreenAdAdapter<GMFullVideoAd> onHulkAdSucceed(GMFullVideoAd object) {
            mTTFullVideoAd = object;
            return this;
        }

        @Override
        public long getExpiredTime() {
            return 1800000L;
        }

        @Override
        public void setContentAd(GMFullVideoAd ad) {
        }

        
        private void loadInteractionAd(String gmAdUnitId) {
            WeakReference<Activity> activityRef = AdActivityProvider.getInstance().getActivity();
            if (activityRef == null || activityRef.get() == null) {
                AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
                fail(errorInfo, errorInfo.errorMessage);
                return;
            }

            mTTFullVideoAd = new GMFullVideoAd(activityRef.get(), gmAdUnitId);

            GMAdSlotFullVideo.Builder builder = new GMAdSlotFullVideo.Builder()
                    .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                    .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                    .setUserID(GroMoreInitHelper.getUserId())
                    .setOrientation(1);

            // The download type follows the configuration for this source
            GMAdSlotFullVideo adSlotFullVideo;
            if (AdBlockChecker.getInstance(mContext).canLoad(StringDecryptor.decrypt(""))) {
                adSlotFullVideo = builder.setDownloadType(1).build();
            } else {
                adSlotFullVideo = builder.setDownloadType(0).build();
            }

            mTTFullVideoAd.loadAd(adSlotFullVideo, new GMFullVideoAdLoadCallback() {
                @Override
                public void onFullVideoLoadFail(AdError adError) {
                    if (adError == null) {
                        fail(new AdErrorInfo(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message), "");
                        return;
                    }
                    AdErrorInfo errorInfo = new AdErrorInfo(ErrorCode.UNKNOWN.code, ErrorCode.UNKNOWN.message, StringDecryptor.decrypt("") + adError.code, adError.message);
                    fail(errorInfo, StringUtils.format(
                            sourceTypeTag,
                            StringDecryptor.decrypt("") + adError.code + StringDecryptor.decrypt("") + adError.message + StringDecryptor.decrypt("")));
                }

                @Override
                public void onFullVideoAdLoad() {
                    isAdLoaded = true;
                }

                @Override
                public void onFullVideoCached() {
                    isAdLoaded = true;
                    succeed(mTTFullVideoAd);
                }
            });
        }
    }
}
