package ads.inland.mediation.adapter.binder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.ads.util.WorkerPool;
import ad.bidding.adapter.EventRecord;
import ad.bidding.adapter.LoggingConfig;
import ad.bidding.adapter.ParamKeys;
import ads.inland.mediation.cache.LateAdCache;
import app.analytics.tracking.event.ProductEventBuilder;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.mediation.nativead.binder.NativeViewListener;
import ads.mediation.sdk.core.nativead.BaseNativeAd;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.spec.AdStyle;

public abstract class BaseNativeAdLoader<T> {
    public static final boolean DEBUG = false;
    public static long timeoutStartTimeMillis;

    public static final String TAG = null;
    public Handler mMainHandler = new Handler(Looper.getMainLooper());
    public NativeViewListener mCustomEventNativeListener;
    public NativeAdRequest mLoadAdBase;
    public Context mContext;
    public AdMediaSpec mAdSize;
    public int mAdCount;
    public int mAdRefresh;
    public int mAdWidth;
    public int mAdHeight;
    public int mAdMargin;
    public String mAdPositionId;
    public boolean isSupportDeepLink;
    public String placementId;
    public boolean isDestroyed;
    public boolean isTimeout;

    public BaseNativeAdLoader(Context context, NativeAdRequest loadAdBase, NativeViewListener customEventNativeListener) {
        mContext = context;
        mLoadAdBase = loadAdBase;
        isSupportDeepLink = mLoadAdBase.supportDeepLink;
        mAdSize = mLoadAdBase.adSize;
        mAdCount = mLoadAdBase.adCount;
        mAdRefresh = mLoadAdBase.adRefresh;
        mAdWidth = mAdWidth = mLoadAdBase.adWidth;
        mAdHeight = mLoadAdBase.adHeight;
        mAdMargin = mLoadAdBase.adMargin;
        mAdPositionId = mLoadAdBase.adPositionId;
        mCustomEventNativeListener = customEventNativeListener;
    }

    /**
     * 销毁广告
     */
    private void internalDestroy() {
        mMainHandler.removeCallbacksAndMessages(null);
        isDestroyed = true;
        onHulkAdDestroy();
        mCustomEventNativeListener = null;
    }

    /**
     * 广告请求失败
     */
    private void internalLoadFail(final AdErrorInfo info) {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 开始请求广告
     */
    private void internalLoadStart() {
        logSourceRequestEvent();
    }

    /**
     * 广告请求成功
     */
    private void internalLoadSucceed() {
        mMainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 销毁广告
     */
    private void loadAdDestroy() {
        internalDestroy();
    }

    /**
     * 广告请求失败
     *
     * @param info 错误码
     */
    private void loadAdFail(final AdErrorInfo info) {
        internalLoadFail(info);
        if (onHulkAdError(info)) {
            return;
        }
        if (mCustomEventNativeListener != null) {
            mCustomEventNativeListener.onAdFailed(info, null);
            mCustomEventNativeListener = null;
        }
    }

    /**
     * 开始请求广告
     */
    private void loadAdStart() {
        placementId = onParseJsonParameter(mLoadAdBase.jsonParams);
        if (placementId == null || placementId.length() == 0) {
            ErrorCode info = ErrorCode.INVALID_PLACEMENT;
            fail(new AdErrorInfo(info.code, info.message), info.code);
            return;
        }
        onHulkAdReady();
        startWaitingTimeout();
        internalLoadStart();
        String clientId = mLoadAdBase.clientId;
        // 这些广告源在线程池中加载，其余直接加载
        if (StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId)
                || StringDecryptor.decrypt("").equals(clientId))
        {
            WorkerPool.executor.execute(new Runnable() {
                @Override
                public void run() {
                    onHulkAdLoad();
                }
            });
            return;
        }
        onHulkAdLoad();
    }

    /**
     * 广告请求成功
     *
     * @param customEventNative 广告数据
     */
    private void loadAdSucceed(final T customEventNative) {
        internalLoadSucceed();
        mLoadAdBase.succeedTimeMillis = System.currentTimeMillis();
        callBackNativeAdToClient(customEventNative);
    }

    /**
     * 广告请求成功
     *
     * @param customEventNativeList 广告数据集合
     */
    private void loadAdSucceedList(final List<T> customEventNativeList) {
        internalLoadSucceed();
        mLoadAdBase.succeedTimeMillis = System.currentTimeMillis();
        if (customEventNativeList instanceof List) {
            int size = customEventNativeList.size();
            if (size > 1) {
                int index = 0;
                for (T t : customEventNativeList) {
                    if (index == 0) {
                        callBackNativeAdToClient(t);
                    } else {
                        otherAdEnqueueCache(t);
                    }
                    index++;
                }
            } else if (size == 1) {
                callBackNativeAdToClient(customEventNativeList.get(0));
            } else {
                ErrorCode info = ErrorCode.NO_AD_DATA;
                fail(new AdErrorInfo(info.code, info.message), info.code);
            }
        } else {
            ErrorCode info = ErrorCode.INVALID_LIST;
            fail(new AdErrorInfo(info.code, info.message), info.code);
        }
    }

    /**
     * 记录广告请求失败
     */
    private void logSourceFailEvent(final AdErrorInfo errorInfo, final String errorMessage) {
        mLoadAdBase.eventTimeMillis = SystemClock.elapsedRealtime();
        trackingLoad(isTimeout ? new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message) : errorInfo, isTimeout,
                errorMessage, mLoadAdBase.attributionData, null);
    }

    /**
     * 记录要请求广告
     */
    private void logSourceRequestEvent() {
        mLoadAdBase.requestTimeMillis = SystemClock.elapsedRealtime();
    }

    /**
     * 记录广告成功
     *
     * @param errorCode             错误码
     * @param customEventNativeAqua 成功广告数据
     */
    private void logSourceSucceedEvent(final int errorCode, final AdErrorInfo errorInfo, @NonNull final BaseNativeAd<T> customEventNativeAqua) {
        mLoadAdBase.eventTimeMillis = SystemClock.elapsedRealtime();
        AdInfo baseAd = customEventNativeAqua.mBaseAdParameter;
        double price = baseAd.defaultEcpm;
        AttributionData attributionData = baseAd.attributionData;
        if (attributionData == AttributionData.BIDDING
                && customEventNativeAqua.isBiddingSupported()) {
            price = customEventNativeAqua.getBiddingECPM().or(0);
        }
        trackingLoad(errorInfo, isTimeout, ErrorCode.SUCCESS.code, customEventNativeAqua.mBaseAdParameter.attributionData, price);
    }

    /**
     * 请求超时
     */
    private void onTimeout() {
        isTimeout = true;
        if (LoggingConfig.isLoggingEnabled()) {
            final ProductEventBuilder builder = new ProductEventBuilder();
            builder.setEvent(StringDecryptor.decrypt(""));
            builder.setAction(StringDecryptor.decrypt(""));
            final long elapsedTime = SystemClock.elapsedRealtime() - timeoutStartTimeMillis;
            builder.setElapsedTime(Long.toString(elapsedTime));
            final AdInfo loadAdBase = mLoadAdBase;
            if (loadAdBase != null) {
                builder.setUnitId(loadAdBase.unitId);
                builder.setPlacementId(loadAdBase.adPositionId);
                builder.setAdSource(loadAdBase.adSource);
                builder.setClientId(loadAdBase.clientId);
                builder.setSlotId(loadAdBase.slotId);
                builder.setPrice((int) loadAdBase.timeoutMs);
                builder.setLoadDuration((int) (SystemClock.elapsedRealtime() - loadAdBase.startTimeMillis));
                builder.build().send();
            }
        }
        ErrorCode info = ErrorCode.TIMEOUT;
        loadAdFail(new AdErrorInfo(info.code, info.message));
    }

    /**
     * 超出多余的广告缓存队列
     *
     * @param t 广告数据
     */
    private void otherAdEnqueueCache(T t) {
        final BaseNativeAd<T> nativeAq = onHulkAdSucceed(t);
        if (nativeAq == null) {
            return;
        }
        if (mLoadAdBase.cacheEnabled) {
            nativeAq.setPlacementId(placementId);
            nativeAq.setContentNative(t);
            nativeAq.isCheckBuild();
            nativeAq.isFromCache = true;
            onCacheNativeAd(nativeAq);
        }
    }

    /**
     * 执行请求广告超时逻辑
     */
    private void startWaitingTimeout() {
        mMainHandler.removeCallbacksAndMessages(null);
        timeoutStartTimeMillis = SystemClock.elapsedRealtime();
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onTimeout();
            }
        }, mLoadAdBase.timeoutMs);
    }

    /**
     * 记录广告请求结果
     */
    private void trackingLoad(final AdErrorInfo errorInfo, boolean isTimeout,
                              final String errorMessage, @Nullable final AttributionData attributionData, @Nullable final Double ecpm) {
        final EventRecord observer = new EventRecord();
        observer.track(mLoadAdBase, mLoadAdBase.getUnitId(), errorInfo.code, isTimeout, errorMessage, attributionData, ecpm);
        ParamKeys.submit(observer);
    }

    /**
     * 广告源调用此方法一般意思是 广告源错误
     */
    public void fail(final AdErrorInfo errorInfo, final String errorMessage) {
        if (errorInfo != null
                && ErrorCode.SERVER_ERROR.code.equals(errorInfo.code)
                && ErrorCode.SERVER_ERROR.message.equals(errorInfo.message)) {
            if (!DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG)) {
                logSourceFailEvent(errorInfo, errorMessage);
            }
        } else {
            logSourceFailEvent(errorInfo, errorMessage);
        }
        loadAdFail(errorInfo);
    }

    /**
     * 开始请求广告
     */
    public void load() {
        loadAdStart();
    }

    /**
     * 缓存可用的广告
     *
     * @param nativeAd 缓存广告
     */
    public void onCacheNativeAd(BaseNativeAd<T> nativeAd) {
        if (!nativeAd.isCacheable()) {
            return;
        }
        LateAdCache.put(nativeAd.getUnitId(), nativeAd.getPlacementId(), nativeAd);
    }

    /**
     * 解析第三方广告唯一参数 placementId
     */
    public String onParseJsonParameter(String jsonParams) {
        return getPlacementId(jsonParams);
    }

    /**
     * 广告请求成功
     */
    public void succeed(T t) {
        loadAdSucceed(t);
    }

    /**
     * 广告请求成功 (列表广告)
     */
    public void succeedList(List<T> ts) {
        loadAdSucceedList(ts);
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        loadAdDestroy();
    }

    public abstract boolean onHulkAdError(AdErrorInfo errorInfo);

    public abstract void onHulkAdLoad();

    public void onHulkAdReady() {
    }

    public abstract void onHulkAdDestroy();

    private String getPlacementId(String jsonParams) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonParams);
        } catch (Exception e) {
        }
        if (jsonObject == null) {
            return "";
        }
        return jsonObject.optString(StringDecryptor.decrypt(""));
    }

    public abstract AdStyle onHulkAdStyle();

    public abstract BaseNativeAd<T> onHulkAdSucceed(T t);

    private void callBackNativeAdToClient(final T t) {
        BaseNativeAd<T> customEventNativeAq = onHulkAdSucceed(t);
        if (customEventNativeAq == null){
            ErrorCode info = ErrorCode.NO_AD_DATA;
            AdErrorInfo errorInfo = new AdErrorInfo(info.code, info.message);
            fail(errorInfo, errorInfo.code);
            return;
        }
        customEventNativeAq.setPlacementId(placementId);
        customEventNativeAq.setContentNative(t);
        customEventNativeAq.isCheckBuild();
        logSourceSucceedEvent(1, new AdErrorInfo(ErrorCode.SUCCESS.code, ErrorCode.SUCCESS.message), customEventNativeAq);
        if (!isTimeout && mCustomEventNativeListener != null) {
            if (mCustomEventNativeListener != null) {
                mCustomEventNativeListener.onAdReceived(customEventNativeAq, false);
                mCustomEventNativeListener = null;
            }
            return;
        }

        if (mLoadAdBase.cacheEnabled) {
            customEventNativeAq.isFromCache = true;
            onCacheNativeAd(customEventNativeAq);
        }
    }
}
