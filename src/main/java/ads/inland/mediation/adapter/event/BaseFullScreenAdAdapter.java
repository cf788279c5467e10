package ads.inland.mediation.adapter.event;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.utils.limit.DayOfMonthBoundsChecker;
import org.json.JSONObject;

import app.ads.camera.module.StringDecryptor;
import ads.inland.mediation.adapter.base.AdEventCallback;
import ads.inland.mediation.adapter.base.AttributionData;
import ads.inland.mediation.adapter.base.InterstitialRequestParameter;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import ad.event.AbstractAd;
import app.ads.util.WorkerPool;
import ads.inland.mediation.adapter.util.counter.ImpressionCounter;
import ads.inland.mediation.cache.LateAdCache;
import ads.inland.mediation.ads.EventRecordSender;
import ads.inland.mediation.ads.ShownAdEventRecord;
import ad.bidding.adapter.EventRecord;
import ads.inland.mediation.ads.OnlineChecker;
import ads.inland.mediation.ads.content.ResolvedAdData;
import app.ads.core.util.TaskExecutor;
import ads.inland.mediation.download.DownloadNotifier;
import ads.inland.mediation.download.DownloadListener;
import app.cache.result.PageCallback;
import ads.inland.mediation.cache.CacheableAd;
import ads.inland.mediation.media.AdMediaSpec;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.request.FullScreenAdListener;
import ads.inland.mediation.request.RewardedAdListener;
import ads.inland.mediation.stat.AdStat;

public abstract class BaseFullScreenAdAdapter<T>  extends AbstractAd<FullScreenAdListener, InterstitialRequestParameter>
		implements CacheableAd, PageCallback {

	public final static String TAG = null;

	public AdEventCallback mEventInterstitialListener;
	public String mPlacementId;
	public AdMediaSpec mAdSize;
	public boolean isSupportDeepLink;
	public boolean isFromCache;

	public boolean isDestroyed;

	public Context mContext;
	public Handler mMainHandler = new Handler(Looper.getMainLooper());
	public boolean isTimeout;
	public static final boolean DEBUG = false;

	public BaseFullScreenAdAdapter(Context mContext, InterstitialRequestParameter mBaseAdParameter,
	                    AdEventCallback mEventInterstitialListener) {
		this.mContext = mContext;
		this.mBaseAdParameter = mBaseAdParameter;
		this.mEventInterstitialListener = mEventInterstitialListener;
		sampleClassName = mBaseAdParameter.sampleClassName;
		sourceTag = mBaseAdParameter.sourceTag;
		sourceTypeTag = mBaseAdParameter.clientId;
		SessionId = mBaseAdParameter.sessionId;
		isSupportDeepLink = mBaseAdParameter.supportDeepLink;
		mAdSize = mBaseAdParameter.adSize;
	}

	/**
	 * 添加广告到缓存中
	 */
	private void addInterstitialCache(BaseFullScreenAdAdapter<T> f) {
		isFromCache = true;
		LateAdCache.put(f.getUnitId(), mPlacementId, f);
	}

	private  void internalDestroy() {
		mMainHandler.removeCallbacksAndMessages(null);
	}

	private  void internalLoadFail(AdErrorInfo error) {
		mMainHandler.removeCallbacksAndMessages(null);
	}

	private void internalLoadStart() {
		logSourceRequestEvent();
	}

	private  void internalLoadSucceed(){
		mMainHandler.removeCallbacksAndMessages(null);
	}

	private  void loadAdDestroy() {
		internalDestroy();
		onHulkAdDestroy();
	}

	private  void loadAdFail(AdErrorInfo error) {
		internalLoadFail(error);

		if (!onHulkAdError(error)) {
			if (mEventInterstitialListener != null) {
				mEventInterstitialListener.onAdFailed(error,null);
				mEventInterstitialListener = null;
			}
		}
	}

	private  void loadAdStart() {
		//解析传进来的参数，暂时只有广告位
		mPlacementId = onParseJsonParameter(mBaseAdParameter.placementJson);
		if (TextUtils.isEmpty(mPlacementId)) {
			AdErrorInfo fail = new AdErrorInfo(ErrorCode.PARAM_ERROR.code, ErrorCode.PARAM_ERROR.message);
			fail(fail, fail.errorCode);
			return;
		}

		onHulkAdReady();

		startWaitingTimeout();
		internalLoadStart();
		String clientId = mBaseAdParameter.clientId;
		// 特定来源在后台线程中加载
		if (StringDecryptor.decode("").equals(clientId)
				|| StringDecryptor.decode("").equals(clientId)
				|| StringDecryptor.decode("").equals(clientId)
				|| StringDecryptor.decode("").equals(clientId)
				|| StringDecryptor.decode("").equals(clientId)) {
			WorkerPool.EXECUTOR_SERVICE.execute(new Runnable() {
				@Override
				public void run() {
					onHulkAdLoad();
				}
			});
		} else {
			onHulkAdLoad();
		}
	}


	private  void loadAdSucceed(T o) {
		internalLoadSucceed();

		mBaseAdParameter.loadTime = System.currentTimeMillis();
		mTimestamp = mBaseAdParameter.loadTime;
		BaseFullScreenAdAdapter<T> adAdapter = onHulkAdSucceed(o);
		logSourceSucceedEvent(new AdErrorInfo(ErrorCode.SUCCESS.code, ErrorCode.SUCCESS.message));
		setExpireTime();

		if(isTimeout || mEventInterstitialListener == null){
			//ignore
		}else {
			if (mEventInterstitialListener != null) {
				mEventInterstitialListener.onAdLoaded(adAdapter, false);
				mEventInterstitialListener = null;
			}
			return;
		}

		if (mBaseAdParameter.isEnabled) {
			addInterstitialCache(adAdapter);
		}
	}

	private void logSourceFailEvent(AdErrorInfo fail, String eventLabel) {
		mBaseAdParameter.loadFinishTime = SystemClock.elapsedRealtime();
		trackingLoad(isTimeout ? new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message) : fail, isTimeout, eventLabel);
	}

	private  void logSourceRequestEvent() {
		mBaseAdParameter.requestTime = SystemClock.elapsedRealtime();
	}

	private  void logSourceSucceedEvent(AdErrorInfo complete) {
		mBaseAdParameter.loadFinishTime = SystemClock.elapsedRealtime();
		trackingLoad(complete, isTimeout, ErrorCode.SUCCESS.code);
	}

	private  void onTimeout() {
		isTimeout = true;
		if (OnlineChecker.isConnected()) {
			AdStat stat = new AdStat();
			stat.setEventType(StringDecryptor.decode(""));
			stat.setSource(StringDecryptor.decode(""));
			stat.setElapsedTime(Long.toString(SystemClock.elapsedRealtime() - timeoutStartTimeMillis));
			if (mBaseAdParameter != null) {
				stat.setSessionId(mBaseAdParameter.sessionId);
				stat.setUnitId(mBaseAdParameter.unitId);
				stat.setSourceTag(mBaseAdParameter.sourceTag);
				stat.setClientId(mBaseAdParameter.clientId);
				stat.setAdPositionId(mBaseAdParameter.adPositionId);
				stat.setTimeout((int) mBaseAdParameter.timeoutMs);
				stat.setLoadCost((int) (SystemClock.elapsedRealtime()
						- mBaseAdParameter.loadStartTime));
				stat.build().send();
			}
		}

		loadAdFail(new AdErrorInfo(ErrorCode.TIMEOUT.code, ErrorCode.TIMEOUT.message));
	}

	/** @return placement id, or an empty string for invalid configuration. */
	private  String parsePlacementId(final String placementJson) {
		JSONObject configuration = null;

		try {
			configuration = new JSONObject(placementJson);
		} catch (final Exception ignored) {}

		if (configuration == null)
			return "";

		return configuration.optString(StringDecryptor.decode(""));
	}

	/**
	 * 计算有效期
	 */
	private  void setExpireTime() {
		if (getExpiredTime() > 0) {
			mExpireTime = getExpiredTime();
		} else {
			mExpireTime = mBaseAdParameter.expireTime;
		}
	}


	public static long timeoutStartTimeMillis;
	private  void startWaitingTimeout() {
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


	private void trackinCallShowAd() {
		mBaseAdParameter.showTime = SystemClock.elapsedRealtime();
		ShownAdEventRecord logEvent = new ShownAdEventRecord(84024181);
		logEvent.fill(this, mBaseAdParameter, mBaseAdParameter.getShowTime(), isFromCache);
		EventRecordSender.submit(logEvent);
	}

	private void trackingClick() {
		mBaseAdParameter.clickTime = SystemClock.elapsedRealtime();
		ShownAdEventRecord logEvent = new ShownAdEventRecord(84029813);
		logEvent.fill(this, mBaseAdParameter, mBaseAdParameter.getUnitId(), isFromCache);
		EventRecordSender.submit(logEvent);
	}

	private void trackingDismiss() {
		mBaseAdParameter.endTimeMs = SystemClock.elapsedRealtime();
		ShownAdEventRecord logEvent = new ShownAdEventRecord(84020853);
		logEvent.fill(this, mBaseAdParameter, mBaseAdParameter.getDismissValue(), isFromCache);
		EventRecordSender.submit(logEvent);
	}

	private void trackingExposure() {
		mBaseAdParameter.exposureTime = SystemClock.elapsedRealtime();
		ShownAdEventRecord logEvent = new ShownAdEventRecord(84018805);
		logEvent.fill(this, mBaseAdParameter, mBaseAdParameter.getOfferClass(), isFromCache);
		EventRecordSender.submit(logEvent);
	}

	private void trackingImpression() {
		mBaseAdParameter.impTime = SystemClock.elapsedRealtime();
		ShownAdEventRecord logEvent = new ShownAdEventRecord(84029557);
		logEvent.fill(this, mBaseAdParameter, mBaseAdParameter.getSessionId(), isFromCache);
		EventRecordSender.submit(logEvent);
	}

	private void trackingLoad(AdErrorInfo error, boolean isTimeout, String eventLabel) {
		double ecpm = mBaseAdParameter.ecpm;
		if (mBaseAdParameter.biddingType == AttributionData.BIDDING && isBiddingSupported()) {
			ecpm = getBiddingECPM().or(0);
		}
		EventRecord logEvent = new EventRecord();
		logEvent.fill(mBaseAdParameter, mBaseAdParameter.getPlacementJson(),
				error.errorCode, isTimeout, eventLabel, mBaseAdParameter.biddingType, ecpm);
		EventRecordSender.submit(logEvent);
	}

	@Override
	public void destroy() {
		if (!isTimeout || isDisplayed()) {
			isDestroyed = true;
			loadAdDestroy();
		}
		mEventInterstitialListener = null;
	}

	public final void doOnVideoCompletion() {
		TaskExecutor.getMainExecutor().execute(()->{
			FullScreenAdListener adapterEventListener = getEventListener();
			if(adapterEventListener instanceof RewardedAdListener){
				((RewardedAdListener)adapterEventListener).onVideoComplete();
			}
			if(mInnerEventListener instanceof RewardedAdListener){
				((RewardedAdListener)mInnerEventListener).onVideoComplete();
			}
		});
	}


	public void fail(AdErrorInfo fail, String eventLabel) {
		if (fail == null
				|| !(ErrorCode.REQUEST.code.equals(fail.errorCode) && ErrorCode.REQUEST.message.equals(fail.message) && DayOfMonthBoundsChecker.outOfBounds(DayOfMonthBoundsChecker.Scene.SSP_SERVER_ERROR_LOG))) {
			logSourceFailEvent(fail, eventLabel);
		}
		loadAdFail(fail);
	}
	@Override
	@NonNull
	public Optional<Integer> getBiddingECPM() {
		return Optional.absent();
	}

	@Override
	public int getCost() {
		return mBaseAdParameter.cost;
	}

	public String getOfferClass() {
		return mBaseAdParameter != null ? mBaseAdParameter.offerClass : "";
	}

	@Override
	public String getPlacementId() {
		return mPlacementId;
	}

	public String getUnitId() {
		return mBaseAdParameter != null ? mBaseAdParameter.unitId : "";
	}

	@Override
	public boolean isDestroyed() {
		return isDestroyed;
	}

	@Override
	public boolean isExpired() {
		boolean adExpired =  super.isExpired();
		if (adExpired) {
			return true;
		}
		long currentTimestamp = System.currentTimeMillis();
		return currentTimestamp < mTimestamp || (currentTimestamp - mTimestamp) > mExpireTime;
	}

	@Override
	public boolean isValidAd() {
		return isAdLoaded() && !isDestroyed && !isExpired();
	}

	public void load() {
		loadAdStart();
	}

	@Override
	public void onReceive(@NonNull PageCallback.CacheState who) {
		// Not to handle.
	}

	/** 通知下载开始 **/
	public void notifyDownloadStart(String urlPlcId) {
	}

	/** 通知下载结束 **/
	public  void notifyDownloadEnd(String urlPlcId, @NonNull String pkgName,
	                                  String gpUrl, String mediaId,
	                                  String bid) {
		ResolvedAdData data = getResolveAdData();
		String sessionId = null;
		String slotId = null;
		if (data != null) {
			sessionId = mBaseAdParameter.sessionId;
			slotId = data.slotId;
		}
		DownloadListener downloader = DownloadNotifier.getInstance().getDownloader().or(DownloadListener.DEFAULT);
		downloader.onDownloadEnd(urlPlcId,  pkgName, gpUrl, bid, slotId, mediaId, sessionId);
	}

	/** 通知安装完成 **/
	public  void notifyInstalled(String urlPlcId, @NonNull String pkgName,
	                                String gpUrl, String mediaId,
	                                String bid) {
		ResolvedAdData data = getResolveAdData();
		String sessionId = null;
		String slotId = null;
		if (data != null) {
			sessionId = mBaseAdParameter.sessionId;
			slotId = data.slotId;
		}
		DownloadListener downloader = DownloadNotifier.getInstance().getDownloader().or(DownloadListener.DEFAULT);
		downloader.onInstalled(urlPlcId, pkgName, gpUrl, bid, slotId,  mediaId, sessionId);
	}

	/** Parses the placement parameters before loading. */
	public String onParseJsonParameter(final String placementJson) {
		return parsePlacementId(placementJson);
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
		trackingImpression();
		ImpressionCounter.increase();
	}

	/** 广告加载成功 */
	public void succeed(T t) {
		loadAdSucceed(t);
	}

	@Override
	public String toString() {
		StringBuilder lStringBuilder = (new StringBuilder(mBaseAdParameter.toString()));
		lStringBuilder.append(StringDecryptor.decode("")).append(getOfferClass());
		lStringBuilder.append(StringDecryptor.decode("")).append(getUnitId());
		lStringBuilder.append(StringDecryptor.decode("")).append(isExpired());
		lStringBuilder.append(StringDecryptor.decode("")).append(getPlacementId());
		lStringBuilder.append(StringDecryptor.decode("")).append(isDisplayed());
		lStringBuilder.append(StringDecryptor.decode("")).append(isAdLoaded());
		return lStringBuilder.toString();
	}


	/** Whether the ad plays a video; by default, whether its style is a video style. */
	public boolean isVideoType() {
		AdStyle style = onHulkAdStyle();
		return style == AdStyle.REWARD || style == AdStyle.REWARD_VIDEO || style == AdStyle.FULL_SCREEN_VIDEO;
	}

	/** Whether the network tells when the ad's video played to its end: for video ads. */
	public boolean isVideoCompletionCallbackSupported() {
		return isVideoType();
	}

	/** The user earned the ad's reward: the event listener hears it if it listens for rewards. */
	public void notifyRewarded(ads.inland.mediation.interstitial.RewardInfo rewardInfo) {
		TaskExecutor.getMainExecutor().execute(() -> {
			FullScreenAdListener listener = getEventListener();
			if (listener instanceof RewardedAdListener) {
				((RewardedAdListener) listener).onAdRewarded();
			}
			if (mInnerEventListener instanceof RewardedAdListener) {
				((RewardedAdListener) mInnerEventListener).onAdRewarded();
			}
		});
	}

	public abstract void onHulkAdDestroy();

	public abstract boolean onHulkAdError(final AdErrorInfo error);

	public abstract void onHulkAdLoad();

	public void onHulkAdReady() {}

	/** 返回该广告类型 */
	public abstract AdStyle onHulkAdStyle();

	/** 由子类处理加载结果, 返回成功的广告对象. */
	public abstract BaseFullScreenAdAdapter<T> onHulkAdSucceed(T params);

	public abstract void setContentAd(T adapter);

	@Override
	public long getExpiredTime() {
		return 0;
	}

	@Override
	public boolean isBiddingSupported() {
		return false;
	}

}
