/*
 * Manages one feed-style native ad slot. It decides whether the slot may load an ad, then either
 * reuses a pooled ad for the slot's position id or requests a new one. It tells the registered
 * listener about the first ad it gets, logs each step as an "operation_native_ad" event, and on
 * release returns an ad that was never shown or clicked to NativeAdPool. The state shared by the
 * methods is nativeAd, hasLoaded and adLoadedListener. Callers set the listener before
 * loadNativeAd() and call release() when the slot goes away.
 */
package ad.flow.nativead;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.cache.util.AppFacade;
import app.ads.util.AdInfo;
import ad.interstitial.AdConfigWrapper;
import ad.interstitial.AdInstance;
import ad.interstitial.NativeAdBinder;
import app.library.model.Book;
import ads.inland.mediation.request.AdDismissListener;
import ads.inland.mediation.request.AdContent;
import ads.inland.mediation.media.AdMediaSpec;
import app.ads.camera.module.bridge.EventTrackerKt;
import app.ad.util.PickAdConfig;
import ad.flow.nativead.sdk.core.crypto.AdCache;
import app.ads.camera.module.toast.ToastUtils;

/**
 * 信息流广告管理类
 */
public final class FlowNativeAdManager implements AdDismissListener {

  /**
   * Receives at most one onAdLoaded per manager while hasLoaded stays true. release() sets it to
   * null, so any later load result reaches no listener.
   */
  public FlowNativeAdManager.AdLoadedListener adLoadedListener;
  /**
   * The current ad, set either from the pool or from a load callback. The manager registers itself
   * as this ad's interaction listener, and release() removes that registration.
   */
  public NativeAdBinder nativeAd;
  /**
   * Guards the listener call and the "ad_show" log so that a second ad result does not trigger
   * them again.
   */
  public boolean hasLoaded;
  public final Context context;
  /**
   * Zero means no index was assigned, and shouldLoadNativeAd() then refuses to load. Any other
   * value is the key for the placeholder switch.
   */
  public final int adIndex;
  public final String adUnitId;
  public final Lazy<String> adPositionLazy;
  public final String tag;
  public boolean isDebug;

  public FlowNativeAdManager(Context context, int adIndex, String mAdUnitId, String mFromSource) {
    this.context = context;
    this.adIndex = adIndex;
    this.adUnitId = mAdUnitId;
    this.tag = isDebug ? "BannerAdManger" : "";

    // The first getAdPositionId() call maps adUnitId to a position id through AdCache, and the
    // result is kept for this manager's lifetime. Kotlin's default lazy is synchronized.
    this.adPositionLazy = (LazyKt.lazy(new Function0<String>() {
      @Override
      public final String invoke() {
        AdCache info = AdCache.getInstance();
        return info.getUnitId(FlowNativeAdManager.this.adUnitId);
      }
    }));

  }

  @Override
  public void onAdClicked() {
    // Reached only while this manager is the ad's interaction listener.
    logAdEvent(adUnitId, getAdPositionId(), "ad_click", nativeAd, null);
  }

  @Override
  public void onAdDismissed() {

  }

  @Override
  public void onAdShown() {
    logAdEvent(adUnitId, getAdPositionId(), "ad_impression", nativeAd, null);
  }

  /**
   * Logs "ad_show" on every call that finds an ad, so calling it twice logs twice. Returns null
   * when nothing has loaded yet.
   */
  public NativeAdBinder takeNativeAdForShow() {
    if (nativeAd != null) {
      logAdEvent(adUnitId, getAdPositionId(), "ad_show", nativeAd, null);
    }
    return nativeAd;
  }

  /**
   * 广告是否可用
   */
  public boolean isAdUsable() {
    // Counts as "used" once shown, clicked or no longer valid; a null ad or any of these returning
    // null counts as false.
    return Boolean.TRUE.equals(nativeAd != null ? nativeAd.isImpressionRecorded() : null)
        || Boolean.TRUE.equals(nativeAd != null && nativeAd.getNativeAd() != null ? nativeAd.getNativeAd().isRecordedClicked() : null)
        || Boolean.FALSE.equals(nativeAd != null && nativeAd.getNativeAd() != null ? nativeAd.getNativeAd().isValidAd() : null);
  }

  /**
   * Setting it back to false lets the next load result notify the listener and log "ad_show"
   * again.
   */
  public void setHasLoaded(boolean hasLoaded) {
    this.hasLoaded = hasLoaded;
  }

  /**
   * The checks run in order and stop at the first one that fails: VIP status, then a zero index or
   * empty unit id, then the per-index placeholder switch.
   */
  public final boolean shouldLoadNativeAd() {
    if (AdManager.getInstance().isVip()) {
      if (isDebug) {
        Log.d(tag, " shouldLoadNativeAd:购买去广告商品或者vip");
      }
      return false;
    }

    if (adIndex == 0 || TextUtils.isEmpty(adUnitId)) {
      // mAdIndex未被赋值，不加载信息流广告
      // or 广告位id为空，不加载信息流广告
      return false;
    }
    if (!PickAdConfig.getInstance().isNativePlaceHolderEnabled(adIndex)) {
      if (isDebug) {
        Log.i(tag, "shouldLoadNativeAd:广告未启用,开关为关");
      }
      return false;
    }

    return true;
  }

  public void setAdLoadedListener(FlowNativeAdManager.AdLoadedListener listener) {
    this.adLoadedListener = listener;
  }

  /**
   * Failure events use the unitId and positionId passed in. Fill, show and request events use the
   * manager's own adUnitId and getAdPositionId().
   */
  public void loadFlowNativeAd(final String unitId, final String positionId) {
    // This runs first so that nothing is taken from the pool and no request starts once the host
    // is gone.
    if (isActivityFinishing()) {
      if (this.isDebug) {
        Log.d(this.tag, "loadFlowNativeAd: activity is finished");
      }
      return;
    }
    if (TextUtils.isEmpty(positionId)) {
      // 广告id为空
      if (this.isDebug) {
        ToastUtils
            .show(AppFacade.getContext(), "广告id空：" + unitId, 10000);
      }
      return;
    }

    AdCache adSettingHelper = AdCache.getInstance();
    // The cache key for the unit becomes the strategy of a new AdInstance request.
    String adStrategy = adSettingHelper.getCacheKey(unitId);
    // A pooled ad for this position is reused without a network request. For example, an unused ad
    // returned by release() on one manager is picked up here by the next manager that uses the
    // same position id.
    NativeAdBinder oldNativeAd = NativeAdPool.take(positionId);
    if (oldNativeAd != null) {
      // 已有信息流广告缓存
      this.nativeAd = oldNativeAd;
      if (oldNativeAd != null) {
        // Routes clicks and impressions of the reused ad to this manager's onAdClicked and
        // onAdShown.
        oldNativeAd.setInteractionListener(this);
      }
      if (!this.hasLoaded) {
        this.hasLoaded = true;
        AdLoadedListener loadedListener = this.adLoadedListener;
        if (loadedListener != null) {
          loadedListener.onAdLoaded(oldNativeAd);
        }
        if (this.isDebug) {
          Log.d(this.tag, "loadFlowNativeAd:已有数据，回调mAdLoadedListener?.adLoad");
        }
        // "ad_show" is logged only when a listener exists to receive the ad.
        if (this.adLoadedListener != null) {
          this.logAdEvent(this.adUnitId, this.getAdPositionId(),
              "ad_show", oldNativeAd, (String) null);
        }
      }
      // Fill code "200" is logged on every successful result, even when hasLoaded was already
      // true.
      this.logAdEvent(this.adUnitId, this.getAdPositionId(),
          "ad_fill_code", oldNativeAd, "200");
    } else {
      // 没有广告缓存，加载广告
      if (this.isDebug) {
        Log.d(this.tag, "loadFlowNativeAd: adStrategy = " + adStrategy);
      }
      // Requests a single ad with the default media spec and an offset of 40.
      AdConfigWrapper.Builder configurationBuilder =
          new AdConfigWrapper.Builder(AdMediaSpec.DEFAULT);
      configurationBuilder.setAdCount(1);
      configurationBuilder.setOffset(40);
      AdConfigWrapper configuration = configurationBuilder.build();
      Context context = this.context;
      // Passes the application context to the request, so the request does not hold the Activity.
      Context applicationContext = context.getApplicationContext();
      String adPositionId = this.getAdPositionId();
      AdInstance adItem = new AdInstance(applicationContext, adPositionId, adStrategy, configuration);
      if (this.isDebug) {
        Log.d(this.tag, "loadFlowNativeAd: 真正开始加载广告");
      }
      adItem.setListener(new AdContent() {
        @Override
        public void onCompleted(Book book) {
        }

        @Override
        public void onFailed(AdInfo errorMessage, Book book) {
          // Only this final failure is reported. The error's id becomes the result code, and the
          // source is null because no ad exists.
          if (FlowNativeAdManager.this.isDebug) {
            Log.d(FlowNativeAdManager.this.tag,
                "onAdFailLast:加载广告失败，错误码 = " + errorMessage + " -- unitId = " + unitId);
          }
          // The layer reports only the final failure (after every source), logged as a fill code.
          FlowNativeAdManager.this
              .logAdEvent(unitId, positionId, "ad_fill_code", null, errorMessage.id);
        }

        @Override
        public void onLoaded(NativeAdBinder nativeAd1, boolean from) {
          if (FlowNativeAdManager.this.isDebug) {
            Log.d(FlowNativeAdManager.this.tag,
                "loadFlowNativeAd: onNativeLoad(),unitId = " + unitId);
          }
          // Each result replaces the current ad. The listener is set before the hasLoaded check,
          // so later results still route clicks and impressions here.
          FlowNativeAdManager.this.nativeAd = nativeAd1;
          NativeAdBinder it =
              FlowNativeAdManager.this.nativeAd;
          if (it != null) {
            it.setInteractionListener(FlowNativeAdManager.this);
          }

          if (!FlowNativeAdManager.this.hasLoaded) {
            FlowNativeAdManager.this.hasLoaded = true;
            AdLoadedListener listener = FlowNativeAdManager.this.adLoadedListener;
            if (listener != null) {
              listener.onAdLoaded(nativeAd1);
            }
            if (FlowNativeAdManager.this.isDebug) {
              Log.d(FlowNativeAdManager.this.tag,
                  "loadFlowNativeAd:已有数据，回调mAdLoadedListener?.adLoad");
            }
            if (FlowNativeAdManager.this.adLoadedListener != null) {
              FlowNativeAdManager
                  .this.logAdEvent(FlowNativeAdManager.this.adUnitId,
                  FlowNativeAdManager.this.getAdPositionId(), "ad_show", nativeAd1, null);
            }
          }

          FlowNativeAdManager.this
              .logAdEvent(FlowNativeAdManager.this.adUnitId, FlowNativeAdManager.this.getAdPositionId(),
                  "ad_fill_code", nativeAd1, "200");
        }
      });
      adItem.load();
      // The request event is logged after load() is called.
      this.logAdEvent(this.adUnitId, this.getAdPositionId(), "ad_request", null, null);
    }

  }

  /**
   * The entry point for callers. It runs the eligibility checks and then loads using the manager's
   * own unit id and lazily resolved position id.
   */
  public void loadNativeAd() {
    if (!this.shouldLoadNativeAd()) {
      return;
    } else {
      if (this.isDebug) {
        Log.d(this.tag, "loadNativeAd:mAdIndex = " + this.adIndex + " -- mAdUnitId = " + this.adUnitId
            + " -- mAdPositionID = " + this.getAdPositionId());
      }

      String unitId = this.adUnitId;
      String positionId = this.getAdPositionId();
      this.loadFlowNativeAd(unitId, positionId);
    }
  }

  public void logAdEvent(String unitId, String positionId, String category,
      NativeAdBinder nativeAd, String resultCode) {
    // A null ad gives a null adSource in both the tracked event and the debug log.
    final String adSource = nativeAd == null ? null : nativeAd.getSourceTag();
    EventTrackerKt
        .logEvent("operation_native_ad", null, category, unitId, positionId, null, "native",
            null, resultCode, adSource);
    if (isDebug) {
      Log.d(tag, "FlowAdLogEvent:name=operation_native_ad;unitId=" + unitId + ";positionId=" + positionId + ";category=" + category +";adSource="+ adSource + ";resultCode=" + resultCode);
    }
  }

  public void release() {
    // Computed before the listener is removed, from the ad's impression, click and validity flags.
    boolean isUsable = this.isAdUsable();
    // 移除广告事件监听
    NativeAdBinder currentAd = this.nativeAd;
    if (currentAd != null) {
      currentAd.setInteractionListener((AdDismissListener) null);
    }

    // An ad that was never shown or clicked and is still valid goes back to the pool for this
    // position id, so the next manager can reuse it without a new request.
    if (!isUsable) {
      NativeAdBinder unusedAd = this.nativeAd;
      NativeAdPool.put(this.getAdPositionId(), unusedAd);
      if (this.isDebug) {
        Log.d(this.tag, "release : 广告未展示，将广告塞回缓存池");
      }

      // Logged with an empty result code, in contrast to the "200" or error id used for fill
      // events.
      this.logAdEvent(this.adUnitId, this.getAdPositionId(), "ad_return_cache",
          this.nativeAd, "");
    }

    // Stops any load callback still in flight from notifying the old listener.
    this.adLoadedListener = null;
  }

  public String getAdPositionId() {
    return (String) this.adPositionLazy.getValue();
  }

  /**
   * 获取Activity对象是否finishing状态
   * @return false -> context不为空，且不是Activity或Activity未finishing/destroyed；true -> context为空，或Activity已经finishing/destroyed
   */
  public boolean isActivityFinishing() {
    if (this.isDebug) {
      Log.d(this.tag, "isActivityFinishing() called");
    }

    Context ctx = this.context;
    if (ctx == null) {
      if (this.isDebug) {
        Log.d(this.tag, "isActivityFinishing : mContext = " + this.context + ' ');
      }

      return true;
    } else {
      if (ctx instanceof Activity) {
        if (this.isDebug) {
          Log.d(this.tag,
              "isActivityFinishing() = " + ((Activity) this.context).isFinishing());
        }

        // Both checks must pass. A destroyed Activity that somehow reports not finishing still
        // returns true.
        if (!(((Activity) this.context).isFinishing())) {
          if (!((Activity) this.context).isDestroyed()) {
            return false;
          }
        }

        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Called at most once per manager while hasLoaded stays true, with either a pooled ad or a newly
   * loaded one.
   */
  public interface AdLoadedListener {

    void onAdLoaded(NativeAdBinder nativeAd);
  }
}
