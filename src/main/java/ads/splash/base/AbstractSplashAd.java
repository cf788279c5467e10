package ads.splash.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import ads.inland.mediation.ads.EventRecordSender;
import ads.inland.mediation.ads.ShownAdEventRecord;
import ad.bidding.adapter.EventRecord;
import ad.bidding.adapter.LoggingConfig;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.cache.LateAdCache;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.util.WorkerPool;
import ads.inland.mediation.base.util.impression.ImpressionTracker;
import ads.inland.mediation.cache.CacheableAd;
import app.cache.result.PageCallback;
import ads.inland.mediation.download.DownloadListener;
import ads.inland.mediation.download.DownloadNotifier;
import app.analytics.tracking.event.ProductEventBuilder;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.request.RewardAdCallback;
import app.ads.camera.module.StringDecryptor;

/**
 * 插屏广告的抽象类
 */
public abstract class AbstractSplashAd<T> extends BaseSplashAd<RewardAdCallback, SplashAdInfo> implements CacheableAd, PageCallback {

    public static final String TAG = null;

    public static final boolean DEBUG = false;

    public static long timeoutStartTimeMillis;

    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public Context mContext;
    public String mPlacementId;

    public boolean isDestroyed;
    public boolean isTimeout;
    public boolean isFromCache;
    public int mTimeout;
    public SplashAdListener mCustomEventSplashAdListener;

    public boolean isSupportDeepLink;
    public AdMediaSpec mAdSize;
    public View mSkipView;
    public boolean isInterWrapper;

    /**
     * 子类需要继承 @{@link AbstractSplashAd}, 并 override 以下方法
     */
    public abstract AbstractSplashAd<T> onHulkAdSucceed(T adObject);

    public void onHulkAdReady() {
    }

    /**
     * 子类重写具体的load方法
     */
    public abstract void onHulkAdLoad();

    /**
     * 子类重写具体的销毁方法
     */
    public abstract void onHulkAdDestroy();

    public abstract boolean onHulkAdError(AdErrorInfo errorInfo);

    /**
     * 子类实现是否添加缓存
     *
     * @return 是否允许添加当前广告对象到缓存中
     */
    public abstract boolean isAllowAddCache();

    /**
     * 获取过期时间
     */
    @Override
    public abstract long getExpiredTime();

    /**
     * 设置resolve之后的广告
     *
     * @param contentAd 最新resolve的广告
     */
    public abstract void setContentAd(T contentAd);

    public abstract AdStyle onHulkAdStyle();

    public AbstractSplashAd(Context context, SplashAdInfo baseAdParameter, SplashAdListener splashAdListener) {
        this.mContext = context;
        this.mBaseAdParameter = baseAdParameter;
        this.mCustomEventSplashAdListener = splashAdListener;
        this.mTimestamp = baseAdParameter.timestamp;
        this.sampleClassName = baseAdParameter.className;
        this.sourceTag = baseAdParameter.sourceTag;
        this.sourceTypeTag = baseAdParameter.clientId;
        this.SessionId = baseAdParameter.sessionId;
        this.isSupportDeepLink = baseAdParameter.supportsDeepLink;
        this.mAdSize = baseAdParameter.adSize;
        this.mSkipView = baseAdParameter.adView;
        this.isInterWrapper = baseAdParameter.isDownloaded;
        this.mTimeout = (int) baseAdParameter.timeoutMs;
    }

    public void load() {
        loadAdStart();
    }

    /**
     * 处理成功加载广告的逻辑
     */
    public void succeed(T adObject) {
        loadAdSucceed(adObject);
    }

    /**
     * 处理失败加载广告的逻辑
     */
    public void fail(AdErrorInfo errorInfo, String msg) {
        // skip logging SSP server errors once the daily bound is exceeded
        if (errorInfo == null
                || !(ErrorCode.LOAD.code.equals(errorInfo.code)
                && ErrorCode.LOAD.message.equals(errorInfo.message)
                && DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG))) {
            logSourceFailEvent(errorInfo, msg);
        }
        loadAdFail(errorInfo);
    }

    public String getOfferClass() {
        return mBaseAdParameter != null ? mBaseAdParameter.offerClass : "";
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    public String getUnitId() {
        return mBaseAdParameter != null ? mBaseAdParameter.unitId : "";
    }

    /**
     * 获取广告的 place id
     */
    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    /**
     * 广告销毁的逻辑处理
     */
    @Override
    public void destroy() {

        super.destroy();

        if (!isTimeout || isDisplayed()) {
            isDestroyed = true;
            loadAdDestroy();
        }
        mCustomEventSplashAdListener = null;
    }

    /**
     * 判断当前广告对象的状态是否已经经过销毁处理
     */
    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * 判断广告对象是否过期
     */
    @Override
    public boolean isExpired() {

        if (super.isExpired()) {
            return true;
        }
        long currentTime = System.currentTimeMillis();

        if (currentTime < mTimestamp || (currentTime - mTimestamp) > mExpireTime) {
            return true;
        }
        return false;
    }

    /**
     * 判断广告是否有效
     */
    @Override
    public boolean isValidAd() {
        return isAdLoaded() && !isDestroyed && !isExpired();
    }

    @Override
    public void recordImp() {
        trackingImpression();

        ImpressionTracker.release();
    }

    @Override
    public void recordClick() {
        trackingClick();
    }

    @Override
    public void recordDismiss() {
        trackingDismiss();
    }

    @Override
    public void recordCallShowAd() {
        trackinCallShowAd();
    }

    @Override
    public void recordExposure() {
        trackingExposure();
    }

    public void notifyDownloadEnd(String tag, @NonNull String packageName, String title, String url, String extra) {
        ResolvedAdData resolveAdData = getResolveAdData();
        String adName;
        String adId;
        if (resolveAdData != null) {
            adId = resolveAdData.adId;
            adName = resolveAdData.adName;
        } else {
            adName = null;
            adId = null;
        }
        DownloadNotifier.getInstance()
                .getListener()
                .or(DownloadListener.EMPTY)
                .onDownloadEnd(tag, packageName, title, extra, adName, url, adId);
    }

    public void notifyInstalled(String tag, @NonNull String packageName, String title, String url, String extra) {
        ResolvedAdData resolveAdData = getResolveAdData();
        String adName;
        String adId;
        if (resolveAdData != null) {
            adId = resolveAdData.adId;
            adName = resolveAdData.adName;
        } else {
            adName = null;
            adId = null;
        }
        DownloadNotifier.getInstance()
                .getListener()
                .or(DownloadListener.EMPTY)
                .onInstalled(tag, packageName, title, extra, adName, url, adId);
    }

    /**
     * -------------------------------------------------------------------------------------------
     * * 以下是抽象类本身实现，子类无需关注 * *
     * -------------------------------------------------------------------------------------------
     */

    /**
     * 具体load事件的开始
     */
    private void loadAdStart() {

        mPlacementId = onParseJsonParameter(mBaseAdParameter.placementParams);

        //place id
        if (TextUtils.isEmpty(mPlacementId)) {
            ErrorCode errorCode = ErrorCode.NO_PLACEMENT_ID;
            AdErrorInfo errorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
            fail(errorInfo, errorInfo.code);
            return;
        } else {
            onHulkAdReady();
        }

        startWaitingTimeout();
        internalLoadStart();

        if (StringDecryptor.decrypt("").equals(mBaseAdParameter.clientId)) {
            WorkerPool.executor.execute(new Runnable() {
                @Override
                public void run() {
                    AbstractSplashAd.this.onHulkAdLoad();
                }
            });
        } else {
            onHulkAdLoad();
        }

    }

    public String onParseJsonParameter(String json) {
        return parsePlacementId(json);
    }

    /**
     * 具体load成功事件的逻辑处理
     *
     * @param adObject
     */
    private void loadAdSucceed(T adObject) {
        internalLoadSucceed();

        mBaseAdParameter.timestamp = System.currentTimeMillis();
        mTimestamp = mBaseAdParameter.timestamp;
        AbstractSplashAd<T> ad = onHulkAdSucceed(adObject);
        logSourceSucceedEvent(new AdErrorInfo(ErrorCode.SUCCESS.code, ErrorCode.SUCCESS.message));
        // 设置广告对象的过期时间
        setExpireTime();

        // 如果load的广告已经超时, 不再回调监听器, 但是要添加到缓存中
        if (!isTimeout && mCustomEventSplashAdListener != null) {
            mCustomEventSplashAdListener.onAdLoaded(ad, false);
            mCustomEventSplashAdListener = null;
            return;
        }
        // 将当前广告对象保存到缓存中
        if (ad != null && ad.isAllowAddCache() && mBaseAdParameter.isEnabled) {
            addInterstitialCache(ad);
        }
    }

    private void addInterstitialCache(AbstractSplashAd<T> ad) {
        isFromCache = true;
        LateAdCache.put(getUnitId(), mPlacementId, ad);
    }

    /**
     * 具体的load失败事件的逻辑处理，错误码为超时
     */
    private void onTimeout() {
        isTimeout = true;

        notifyAdLoadTimeoutTracking();
        ErrorCode errorCode = ErrorCode.TIMEOUT;
        AdErrorInfo errorInfo = new AdErrorInfo(errorCode.code, errorCode.message);
        loadAdFail(errorInfo);
    }

    private void notifyAdLoadTimeoutTracking(){
        if (!LoggingConfig.isEnabled()) {
            return;
        }

        long timeout = SystemClock.elapsedRealtime() - timeoutStartTimeMillis;

        ProductEventBuilder builder = new ProductEventBuilder();

        builder.setSlotId(StringDecryptor.decrypt(""));
        builder.setLabel(StringDecryptor.decrypt(""));
        builder.setDuration(Long.toString(timeout));                                          //广告源超时耗时（毫秒）

        AdInfo adInfo = mBaseAdParameter;

        if (adInfo != null) {
            builder.setSessionId(adInfo.sessionId);
            builder.setUnitId(adInfo.unitId);                                                 //unit id
            builder.setClassName(adInfo.sourceTag);
            builder.setClientId(adInfo.clientId);
            builder.setOfferClass(adInfo.strategy);
            builder.setTimeoutMs((int) adInfo.timeoutMs);                                     //设置超时
            builder.setElapsed((int) (SystemClock.elapsedRealtime() - adInfo.loadStartTimeMs)); //从加载开始至超时的耗时（毫秒）

            builder.build().send();
        }
    }


    /**
     * 具体的load失败事件的逻辑处理
     */
    private void loadAdFail(AdErrorInfo adErrorInfo) {
        internalLoadFail(adErrorInfo);
        if (!onHulkAdError(adErrorInfo) && mCustomEventSplashAdListener != null) {
            mCustomEventSplashAdListener.onAdFail(adErrorInfo, null);
            mCustomEventSplashAdListener = null;
        }
    }

    /**
     * 具体的广告对象的销毁逻辑处理
     */
    private void loadAdDestroy() {
        internalDestroy();
        onHulkAdDestroy();
    }

    /**
     * 用于设置广告对象到达过期的时间
     */
    private void setExpireTime() {
        long hulkTtl = getExpiredTime();
        if (hulkTtl > 0) {
            mExpireTime = getExpiredTime();
        } else {
            mExpireTime = mBaseAdParameter.expireTimeMs;
        }
    }

    private String parsePlacementId(String placementJson) {

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(placementJson);
        } catch (Exception e) {
        }

        if (jsonObject == null) {
            return "";
        }

        String placeId = jsonObject.optString(StringDecryptor.decrypt(""));
        return placeId;
    }

    /**
     * 内部请求事件的追踪
     */
    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    private void logSourceRequestEvent() {
        mBaseAdParameter.requestTimeMs = SystemClock.elapsedRealtime();
    }

    /**
     * 内部请求获取成功的追踪
     *
     * @param errorInfo
     */
    private void logSourceSucceedEvent(AdErrorInfo errorInfo) {
        mBaseAdParameter.loadEndTimeMs = SystemClock.elapsedRealtime();
        AdErrorInfo failInfo = errorInfo;
        if (isTimeout) {
            failInfo = new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message);
        }
        trackingLoad(failInfo, isTimeout, ErrorCode.SUCCESS.code);
    }


    /**
     * 内部请求获取失败的追踪
     *
     * @param errorInfo
     */
    private void logSourceFailEvent(AdErrorInfo errorInfo, String msg) {
        mBaseAdParameter.loadEndTimeMs = SystemClock.elapsedRealtime();
        AdErrorInfo failInfo = errorInfo;
        if (isTimeout) {
            failInfo = new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message);
        }
        trackingLoad(failInfo, isTimeout, msg);
    }

    /**
     * 内部成功事件的内部处理内容
     */
    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 内部失败事件的处理内容
     *
     * @param errorInfo
     */
    private void internalLoadFail(AdErrorInfo errorInfo) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 内部销毁的处理逻辑
     */
    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    // ----------------------------------------------------------- timeout start ---------------------------------------

    /**
     * 开始超时的处理
     */
    private void startWaitingTimeout() {
        long timeDelayMillis = mBaseAdParameter.timeoutMs;

        mMainHandler.removeCallbacksAndMessages(null);

        timeoutStartTimeMillis = SystemClock.elapsedRealtime();

        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        }, timeDelayMillis);
    }

    // ----------------------------------------------------------- timeout end ---------------------------------------

    // ----------------------------------------------------------- event track start ---------------------------------------
    private void trackingImpression() {
        mBaseAdParameter.impressionTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord cutoutSticker = new ShownAdEventRecord(84029557);
        cutoutSticker.track(this, mBaseAdParameter, mBaseAdParameter.getSessionId(), isFromCache);
        EventRecordSender.track(cutoutSticker);
    }

    private void trackingClick() {
        mBaseAdParameter.clickTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord cutoutSticker = new ShownAdEventRecord(84029813);
        cutoutSticker.track(this, mBaseAdParameter, mBaseAdParameter.getUnitId(), isFromCache);
        EventRecordSender.track(cutoutSticker);
    }

    private void trackingDismiss() {
        mBaseAdParameter.dismissTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord cutoutSticker = new ShownAdEventRecord(84020853);
        cutoutSticker.track(this, mBaseAdParameter, mBaseAdParameter.getDismissReason(), isFromCache);
        EventRecordSender.track(cutoutSticker);
    }

    private void trackinCallShowAd() {
        mBaseAdParameter.callShowTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord cutoutSticker = new ShownAdEventRecord(84024181);
        cutoutSticker.track(this, mBaseAdParameter, mBaseAdParameter.getCategory(), isFromCache);
        EventRecordSender.track(cutoutSticker);
    }

    private void trackingExposure() {
        mBaseAdParameter.exposureTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord cutoutSticker = new ShownAdEventRecord(84018805);
        cutoutSticker.track(this, mBaseAdParameter, mBaseAdParameter.getOfferClass(), isFromCache);
        EventRecordSender.track(cutoutSticker);
    }

    private void trackingLoad(AdErrorInfo error, boolean isTimeout, String msg) {
        double adPrice = mBaseAdParameter.price;
        if (mBaseAdParameter.biddingType == AttributionData.BIDDING && isBiddingSupported()) {
            Optional<Integer> ecpmOptional = getBiddingECPM();
            adPrice = ecpmOptional.or(0);
        }
        EventRecord eventRecord = new EventRecord();
        eventRecord.setData(mBaseAdParameter, mBaseAdParameter.getPlacementId(), error.code, isTimeout, msg, mBaseAdParameter.biddingType, adPrice);
        EventRecordSender.track(eventRecord);
    }

    @Override
    public void onReceive(@NonNull PageCallback.CacheState state) {
        // no op
    }
    // ----------------------------------------------------------- event track end ---------------------------------------

    @Override
    public boolean isBiddingSupported() {
        return false;
    }

    @Override
    @NonNull
    public Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    @Override
    public String toString() {
        return mBaseAdParameter.toString()
                + StringDecryptor.decrypt("") + getOfferClass()
                + StringDecryptor.decrypt("") + getUnitId()
                + StringDecryptor.decrypt("") + isExpired()
                + StringDecryptor.decrypt("") + getPlacementId()
                + StringDecryptor.decrypt("") + isDisplayed()
                + StringDecryptor.decrypt("") + isAdLoaded();
    }
}
