/*
 * Base class for one platform ad that runs a single load attempt and then reports display events.
 * load() parses the placement id from the source JSON, arms a main-thread timeout, and asks the
 * subclass to load; the subclass answers through succeed() or fail(). Both outcomes cancel the
 * pending timeout, submit a load record, and hand the result to the listener once before clearing
 * it. A success that arrives after the timeout, or with no listener, is put into the interstitial
 * store instead, if the source is enabled. Display hooks stamp a time on the shared source
 * parameters and submit a ShownAdEventRecord, and validity combines load state, the destroy flag
 * and a timestamp-based expiry window.
 */
package ads.inland.mediation.adapter.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import app.ads.core.util.TaskExecutor;
import ads.inland.mediation.request.AdCallback;
import ads.inland.mediation.request.AdSlot2;
import ads.inland.mediation.ads.EventRecordSender;
import ad.bidding.adapter.EventRecord;
import ad.bidding.adapter.LoggingConfig;
import ads.inland.mediation.ads.ShownAdEventRecord;
import ads.inland.mediation.ads.content.ResolvedAdData;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.util.WorkerPool;
import ads.inland.mediation.adapter.common.stats.ImpressionStats;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ad.mediation.wrapper.AdController;
import ads.inland.mediation.cache.CacheableAd;
import app.cache.result.PageCallback;
import app.analytics.tracking.event.ProductEventBuilder;
import app.cache.store3.InterstitialAdStore;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.tracker.AdStoreHelper;
import ads.inland.mediation.tracker.AdAppInstallReporter;
import app.ads.camera.module.StringDecryptor;

/**
 * @Description 广告基类。
 *
 * @param <T> 广告平台返回的广告对象类型
 */
abstract public class AbstractAd<T> extends BaseDialogAd implements CacheableAd, PageCallback {

    public static final boolean DEBUG = false;
    public static final String TAG = null;

    public Context mContext;
    /**
     * Filled by loadAdStart from the source JSON; it stays empty or null when parsing found no id.
     */
    public String mPlacementId;
    public boolean isFromCache;
    public AdLoadListener mEventListener;
    public boolean isDestroyed;
    /**
     * Set only by onTimeout and never cleared here, so it changes how every later success,
     * failure, destroy and load record is handled.
     */
    public boolean isTimeout;
    public boolean isSupportDeepLink;
    public AdMediaSpec mAdSize;

    /**
     * The handler only ever holds the timeout runnable, so removeCallbacksAndMessages(null) in the
     * success, failure and destroy paths is what cancels a pending timeout.
     */
    public Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The parameter must be non-null because its fields are read directly; clientId is stored as
     * sourceTypeTag.
     */
    public AbstractAd(Context context, DefaultAdSource parameter, AdLoadListener listener) {
        mContext = context;
        mBaseAdParameter = parameter;
        mEventListener = listener;

        mTimestamp = parameter.timestamp;
        sampleClassName = parameter.sampleClassName;
        sourceTag = parameter.sourceTag;
        sourceTypeTag = parameter.clientId;
        SessionId = parameter.sessionId;
        isSupportDeepLink = parameter.supportDeepLink;
        mAdSize = parameter.adSize;
    }

    /**
     * Keys the wrapped ad by unit id and placement id so a load that finished too late can still
     * be served later; isFromCache is set on this instance and is passed to every later display
     * record.
     */
    private void addRewardCache(AbstractAd<T> nativeAd) {
        AdController ad = new AdController();
        ad.setAd(nativeAd);
        isFromCache = true;
        InterstitialAdStore.getInstance().put(nativeAd.getUnitId(), mPlacementId, ad);
    }

    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadFail(AdErrorInfo error) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void loadAdDestroy() {
        internalDestroy();
        onHulkAdDestroy();
    }

    /**
     * The subclass decides first: if onHulkAdError returns true, the listener is neither called
     * nor cleared. Otherwise it gets onAdFail once and is nulled, so a second failure or a late
     * success cannot reach it.
     */
    private void loadAdFail(AdErrorInfo error) {
        internalLoadFail(error);

        if (!onHulkAdError(error)) {
            if (mEventListener != null) {
                mEventListener.onAdFail(error, null);
                mEventListener = null;
            }
        }
    }

    /**
     * The order matters. An empty placement id fails with NO_PLACEMENT before any timeout is
     * armed. The timeout is armed before onHulkAdLoad, so it covers the whole subclass load, and
     * the source start time is recorded just before loading begins.
     */
    private void loadAdStart() {
        mPlacementId = onParseJsonParameter(mBaseAdParameter.placementJson);
        if (TextUtils.isEmpty(mPlacementId)) {
            AdErrorInfo error = new AdErrorInfo(ErrorCode.NO_PLACEMENT.code, ErrorCode.NO_PLACEMENT.message);
            fail(error, error.errorCode);
            return;
        }

        onHulkAdReady();

        startWaitingTimeout();

        internalLoadStart();

        String clientId = mBaseAdParameter.clientId;
        // 这两个广告源需要在主线程调用加载
        if (!StringDecryptor.decrypt("FRJL").equals(clientId)
                && !StringDecryptor.decrypt("EQZL").equals(clientId) ) {
            // Every other client id loads synchronously on the thread that called load().
            onHulkAdLoad();
        } else {
            WorkerPool.MAIN_THREAD.execute(new Runnable() {
                @Override
                public void run() {
                    onHulkAdLoad();
                }
            });
        }
    }

    /**
     * The wall-clock timestamp is reset at success, so the expiry window in isExpired starts now
     * rather than at request time.
     */
    private void loadAdSucceed(T contentAd) {
        mBaseAdParameter.timestamp = System.currentTimeMillis();
        mTimestamp = mBaseAdParameter.timestamp;

        internalLoadSucceed();

        AbstractAd<T> nativeAd = onHulkAdSucceed(contentAd);

        logSourceSucceedEvent(new AdErrorInfo(ErrorCode.SUCCESS.code, ErrorCode.SUCCESS.message));
        setExpireTime();
        // When isTimeout is true, onTimeout has already failed the listener and nulled it, so the
        // ad can only go to the cache. If mBaseAdParameter.isEnabled is false, it is not kept
        // anywhere.
        if (isTimeout || mEventListener == null) {
            if (mBaseAdParameter.isEnabled) {
                addRewardCache(nativeAd);
            }
        } else {
            if (mEventListener != null) {
                mEventListener.onAdSucceed(nativeAd, false);
                mEventListener = null;
            }
        }
    }

    /**
     * Once the timeout has fired, any later failure is recorded with the TIMEOUT code instead of
     * the given error, but httpError is still passed through.
     */
    private void logSourceFailEvent(AdErrorInfo error, String httpError) {
        mBaseAdParameter.sourceEndTime = SystemClock.elapsedRealtime();
        trackingLoad(isTimeout ? new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message) : error, isTimeout, httpError);
    }

    private void logSourceRequestEvent() {
        mBaseAdParameter.sourceStartTime = SystemClock.elapsedRealtime();
    }

    private void logSourceSucceedEvent(AdErrorInfo error) {
        mBaseAdParameter.sourceEndTime = SystemClock.elapsedRealtime();
        trackingLoad(error, isTimeout, ErrorCode.SUCCESS.code);
    }

    /**
     * The field is static, so it is shared by all instances. Each startWaitingTimeout overwrites
     * it, and onTimeout measures from the most recent arm of any ad.
     */
    public static long timeoutStartTimeMillis;

    /**
     * Runs on the main thread after timeoutMs. isTimeout is set first, so a later succeed caches
     * the ad and a later fail logs TIMEOUT. The product event puts the configured timeout into the
     * price field and the time since loadStartTime into duration. loadAdFail is called directly,
     * so no load record is submitted here.
     */
    private void onTimeout() {
        isTimeout = true;
        if (LoggingConfig.isEnabled()) {
            ProductEventBuilder builder = new ProductEventBuilder();
            builder.setCategory(StringDecryptor.decrypt("KR9VPiwFOFwkGAQZTQEEDA9WIBk2C002BQQY"));
            builder.setLabel(StringDecryptor.decrypt("Mw9ONB8FPFAxCA4="));
            builder.setValue(Long.toString(SystemClock.elapsedRealtime() - timeoutStartTimeMillis));

            AdInfo bean = this.mBaseAdParameter;
            if (bean != null) {
                builder.setSessionId(bean.sessionId);
                builder.setUnitId(bean.unitId);
                builder.setSourceTag(bean.sourceTag);
                builder.setSourceTypeTag(bean.clientId);
                builder.setAdType(bean.adType);
                builder.setPrice((int) bean.timeoutMs);
                builder.setDurationMs((int) (SystemClock.elapsedRealtime() - bean.loadStartTime));
                builder.build().send();
            }
        }

        loadAdFail(new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message));
    }

    /**
     * A positive getExpiredTime from a subclass wins. The base returns 0, so by default the source
     * value is used: for example, getExpiredTime 0 and expireTime 3600000 give mExpireTime
     * 3600000.
     */
    private void setExpireTime() {
        if (getExpiredTime() > 0) {
            mExpireTime = getExpiredTime();
        } else {
            mExpireTime = mBaseAdParameter.expireTime;
        }
    }

    /**
     * Clearing first means a repeated load leaves only one timeout pending. A delay of zero or
     * less lets the timeout run on the next pass of the main loop.
     */
    private void startWaitingTimeout() {
        long delay = mBaseAdParameter.timeoutMs;

        mMainHandler.removeCallbacksAndMessages(null);
        timeoutStartTimeMillis = SystemClock.elapsedRealtime();
        mMainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                onTimeout();
            }
        }, delay);
    }

    /**
     * 上报广告callShow事件
     */
    private void trackinCallShowAd() {
        mBaseAdParameter.callShowAdTime = SystemClock.elapsedRealtime();
        // Each tracking method passes its own constant and its own URL getter to
        // ShownAdEventRecord; the rest of the flow is identical across them.
        ShownAdEventRecord report = new ShownAdEventRecord(84024181);
        report.send(this, mBaseAdParameter, mBaseAdParameter.getCallShowUrl(), isFromCache);
        EventRecordSender.submit(report);
    }

    /**
     * 上报广告点击事件
     */
    private void trackingClick() {
        mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
        ShownAdEventRecord report = new ShownAdEventRecord(84029813);
        report.send(this, mBaseAdParameter, mBaseAdParameter.getClickUrl(), isFromCache);
        EventRecordSender.submit(report);
    }

    /**
     * 上报广告关闭事件
     */
    private void trackingDismiss() {
        mBaseAdParameter.endTimeMs = SystemClock.elapsedRealtime();
        ShownAdEventRecord report = new ShownAdEventRecord(84020853);
        report.send(this, mBaseAdParameter, mBaseAdParameter.getDismissUrl(), isFromCache);
        EventRecordSender.submit(report);
    }

    /**
     * 上报广告exposure事件
     */
    private void trackingExposure() {
        mBaseAdParameter.exposureTime = SystemClock.elapsedRealtime();
        ShownAdEventRecord report = new ShownAdEventRecord(84018805);
        report.send(this, mBaseAdParameter, mBaseAdParameter.getExposureUrl(), isFromCache);
        EventRecordSender.submit(report);
    }

    /**
     * 上报广告曝光事件
     */
    private void trackingImpression() {
        mBaseAdParameter.impressionTime = SystemClock.elapsedRealtime();
        ShownAdEventRecord report = new ShownAdEventRecord(84029557);
        report.send(this, mBaseAdParameter, mBaseAdParameter.getImpressionUrl(), isFromCache);
        EventRecordSender.submit(report);
    }

    /**
     * The reported price is the floor price unless the bid type is BIDDING and the subclass
     * supports bidding. In that case it is the bidding ECPM, or 0 when absent: floor 1.5 with an
     * absent ECPM reports 0. The base isBiddingSupported returns false, so the base class always
     * reports the floor.
     */
    private void trackingLoad(AdErrorInfo error, boolean isTimeout, String httpError) {
        double price = mBaseAdParameter.floorPrice;
        if (mBaseAdParameter.bidType == AttributionData.BIDDING && isBiddingSupported()){
            price = getBiddingECPM().or(0);
        }

        EventRecord report = new EventRecord();
        report.fill(mBaseAdParameter, mBaseAdParameter.getAdId(), error.errorCode, isTimeout, httpError,
                mBaseAdParameter.bidType, price);
        EventRecordSender.submit(report);
    }

    /**
     * 上报广告奖励事件
     */
    private void trackingReward() {
        mBaseAdParameter.downloadStartTime = SystemClock.elapsedRealtime();
        ShownAdEventRecord report = new ShownAdEventRecord(84021109);
        report.send(this, mBaseAdParameter, mBaseAdParameter.getRewardUrl(), isFromCache);
        EventRecordSender.submit(report);
    }

    /**
     * A timed-out ad that was never displayed is not marked destroyed and its destroy hooks do not
     * run; only the listener is dropped. Any other ad cancels the timeout and calls
     * onHulkAdDestroy.
     */
    @Override
    public void destroy() {
        if (!isTimeout || isDisplayed()) {
            isDestroyed = true;
            loadAdDestroy();
        }
        mEventListener = null;
    }

    /**
     * Always hops to the main executor, and only a listener that implements AdCallback hears about
     * video completion.
     */
    public final void doOnVideoCompletion() {
        TaskExecutor.getMainExecutor().execute(() -> {
            AdSlot2 mediaListener = getEventListener();
            if (mediaListener instanceof AdCallback) {
                ((AdCallback) mediaListener).onVideoComplete();
            }
        });
    }

    /**
     * A failure with exactly the SERVER_ERROR code and message skips its load record once the
     * daily or monthly limit is reached. The listener is still failed through loadAdFail in every
     * case.
     */
    public void fail(AdErrorInfo error, String appError) {
        if (error != null
                && ErrorCode.SERVER_ERROR.code.equals(error.errorCode)
                && ErrorCode.SERVER_ERROR.message.equals(error.errorMessage)
                && DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG)) {
            //超过每日与每月发送条数上限
        } else {
            logSourceFailEvent(error, appError);
        }
        loadAdFail(error);
    }

    @Override
    public @NonNull Optional<Integer> getBiddingECPM() {
        return Optional.absent();
    }

    @Override
    public int getCost() {
        return mBaseAdParameter.cost;
    }

    @Override
    public long getExpiredTime() {
        return 0;
    }

    /**
     * Returns an empty string when there are no source parameters.
     */
    public String getOfferClass() {
        String offerClass = "";
        if (null != mBaseAdParameter) {
            offerClass = mBaseAdParameter.offerClass;
        }

        return offerClass;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public String getUnitId() {
        String unitId = "";
        if (null != mBaseAdParameter) {
            unitId = mBaseAdParameter.unitId;
        }
        return unitId;
    }

    @Override
    public boolean isBiddingSupported(){
        return false;
    }

    @Override
    public boolean isDestroyed() {
        return isDestroyed;
    }

    /**
     * The ad is expired if the base says so, if the clock reads earlier than the load timestamp,
     * or if more than mExpireTime ms have passed. For example, timestamp 1000, mExpireTime 500 and
     * now 1600 give a gap of 600, which is over 500, so the ad is expired.
     */
    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }

        long currentTime = System.currentTimeMillis();
        if (currentTime < mTimestamp || currentTime - mTimestamp > mExpireTime) {
            return true;
        }
        return false;
    }

    public abstract boolean isVideoCompletionCallbackSupported();

    @Override
    public boolean isValidAd() {
        // All three checks must pass, so a destroyed or expired ad is invalid even when the
        // subclass reports it as loaded.
        return isAdLoaded() && !isDestroyed && !isExpired();
    }

    public void load() {
        loadAdStart();
    }

    /**
     * Without resolved ad data, the slot id and package name are sent as null. The tracker comes
     * from AdStoreHelper or falls back to the default reporter. The arguments are reordered for
     * report: end time comes before the package name, and start time after it.
     */
    public void notifyDownloadEnd(String sourceTag, @NonNull String url, String clickTime, String downLoadStartTime, String downLoadEndTime) {
        ResolvedAdData resolveAdData = getResolveAdData();
        String slotId = null;
        String packageName = null;
        if (resolveAdData != null) {
            slotId = resolveAdData.slotId;
            packageName = resolveAdData.packageName;
        }
        AdStoreHelper.get().getTracker().or(AdAppInstallReporter.DEFAULT).
                report(sourceTag, url, clickTime, downLoadEndTime, packageName, downLoadStartTime, slotId);
    }

    public void notifyDownloadStart(String url) {
    }

    /**
     * Works like notifyDownloadEnd, but passes the installed time and the end time in installed's
     * own argument order.
     */
    public void notifyInstalled(String sourceTag, @NonNull String url, String clickTime, String downLoadEndTime, String installedTime) {
        ResolvedAdData resolveAdData = getResolveAdData();
        String slotId = null;
        String packageName = null;
        if (resolveAdData != null) {
            slotId = resolveAdData.slotId;
            packageName = resolveAdData.packageName;
        }
        AdStoreHelper.get().getTracker().or(AdAppInstallReporter.DEFAULT).
                installed(sourceTag, url, clickTime, installedTime, packageName, downLoadEndTime, slotId);
    }

    /**
     * 各个广告区填平台ID
     */
    public String onParseJsonParameter(String jsonString) {

        // By default this reads the placement key from the JSON; an empty result makes loadAdStart
        // fail with NO_PLACEMENT.
        return getPlacementId(jsonString);
    }

    abstract public void onHulkAdDestroy();

    /**
     * 返回true表示已自行处理失败，不再回调监听器
     */
    abstract public boolean onHulkAdError(AdErrorInfo error);

    /**
     * 开始广告加载流程
     */
    abstract public void onHulkAdLoad();

    /**
     * 当处理完场景，广告加载前的进入此。
     */
    public void onHulkAdReady() {
    }

    abstract public AdMediaSpec onHulkAdStyle();

    /**
     * Called from loadAdSucceed on whatever thread invoked succeed. The returned ad goes to the
     * listener or into the cache, so it must be non-null when caching is enabled.
     */
    abstract public AbstractAd<T> onHulkAdSucceed(T contentAd);

    @Override
    public void onReceive(@NonNull PageCallback.CacheState state) {

    }

    @Override
    public void recordCallShowAd() {
        trackinCallShowAd();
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
    public void recordExposure() {
        trackingExposure();
    }

    @Override
    public void recordImp() {
        // An impression also bumps the global ImpressionStats counter, unlike the other display
        // hooks.
        trackingImpression();
        ImpressionStats.record();
    }

    @Override
    public void recordReward() {
        trackingReward();
    }

    abstract public void setContentAd(T contentAd);

    /**
     * Subclasses call this when the platform delivers an ad; the timeout may already have fired by
     * then.
     */
    public void succeed(T contentAd) {
        loadAdSucceed(contentAd);
    }

    /**
     * 从JSON参数中取出广告位ID
     */
    private String getPlacementId(String jsonString) {

        // Null or malformed JSON throws, the exception is swallowed, and the method returns an
        // empty string. optString also returns an empty string when the key is missing.
        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonString);
        } catch (Exception e) {
        }
        if (obj == null) {
            return "";
        }
        return obj.optString(StringDecryptor.decrypt("AA5mJQQF"));
    }
}
