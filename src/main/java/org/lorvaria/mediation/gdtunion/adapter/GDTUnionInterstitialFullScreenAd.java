/*
 * Adapts the GDT SDK's unified full-screen interstitial to the mediation layer's full-screen
 * adapter. loadAd first runs GDTInitializer; on success it creates a GDTUnionStaticInterstitialAd
 * and calls load on it, and onHulkAdLoad builds a UnifiedInterstitialAD on the current activity
 * and requests it. SDK callbacks are relayed to the base adapter: receipt sets isAdLoaded, records
 * the eCPM level and calls succeed, while errors, exposure, clicks, opens, closes and video
 * completion map to fail and the notify methods. show posts the display to the main thread, and
 * destroy tears down the SDK ad and pending handler work.
 */
package org.lorvaria.mediation.gdtunion.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.gdtunion.AdvertiserCrawlers;
import org.lorvaria.mediation.gdtunion.GDTInitializer;
import org.lorvaria.mediation.gdtunion.uitls.GDTHelper;

import app.ads.camera.module.StringDecoder;

import app.ads.core.util.StringUtils;
import ads.inland.mediation.adapter.base.DefaultAdSource;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import ads.inland.mediation.adapter.common.AdActivityProvider;
import ad.crawl.AdCrawler;
import app.cache.result.PageCallback;
import ads.inland.mediation.spec.AdStyle;
import ads.sdk.core.init.Initializers;
import ads.inland.mediation.config.AdNetworkInitializer;

@SuppressLint("LongLogTag")
public class GDTUnionInterstitialFullScreenAd extends BaseCustomNetWork<DefaultAdSource, InterstitialLoadListener> {
  public final static boolean DEBUG = false;
  public final static String TAG = StringDecoder.decode("KR9VPkMmLm0AAwgFVxwDFQ9LJhkIHlA0AScfVTk+AhhcMAMgDg==");
  public GDTUnionStaticInterstitialAd mGDTUnionStaticInterstitialAd;

  @Override
  public void init(Context context) {
    super.init(context);
    // Initialize GDT SDK
    Initializers.get(GDTInitializer.class).init(context);
  }

  /**
   * Does nothing until a loadAd has reached SDK initialization success, because the inner adapter
   * is created only then.
   */
  @Override
  public void destroy() {
    if (mGDTUnionStaticInterstitialAd != null) {
      mGDTUnionStaticInterstitialAd.destroy();
    }
  }

  @Override
  public String getSourceParseTag() {
    return StringDecoder.decode("FRJfIw==");
  }

  @Override
  public String getSourceTag() {
    return StringDecoder.decode("FRI=");
  }

  /**
   * Class.forName either returns a class or throws, so support means the named SDK class can be
   * loaded. Any Throwable, including a linkage error, yields false.
   */
  @Override
  public boolean isSupport() {
    try {
      Class<?> clazz = Class.forName(StringDecoder.decode("AgVUexwQRFx7DAUZFzwDFQ9LJhkIHlA0AVNEbDsEBwNcMSQPHlwnHhUDTTwMDSt9"));
      if (clazz != null) {
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  /**
   * Each call runs the initializer again. On success it replaces mGDTUnionStaticInterstitialAd
   * with a fresh adapter, so destroy reaches only the latest one. On failure the listener gets
   * INIT_FAILED with a null second argument, and no adapter is built.
   */
  @Override
  public void loadAd(Context context, DefaultAdSource interstitialRequestParameter, InterstitialLoadListener customEventListener) {
    // Initialize GDT SDK
    Initializers.get(GDTInitializer.class).initialize(context, new AdNetworkInitializer.Companion(){
     @Override
     public void onSuccess(

     ) {
      // GDT SDK has been initialized successfully.
      mGDTUnionStaticInterstitialAd = new GDTUnionStaticInterstitialAd(context, interstitialRequestParameter, customEventListener);
      mGDTUnionStaticInterstitialAd.load();
     }
     @Override
     public void onFailure() {
      customEventListener.onError(new AdErrorInfo(ErrorCode.INIT_FAILED.code, ErrorCode.INIT_FAILED.message), null);
     }
    });
  }


  /**
   * Holds at most one UnifiedInterstitialAD at a time. isAdLoaded is true from onADReceive until
   * show or the next onHulkAdLoad clears it.
   */
  public static class GDTUnionStaticInterstitialAd extends BaseFullScreenAdAdapter<UnifiedInterstitialAD> {

    /**
     * Reads mInterstitialAD lazily through a supplier, so bidding sees whichever ad object is
     * current when it is queried, or absent when there is none.
     */
    public final GDTUnionAdBidding bidding;
    public UnifiedInterstitialAD mInterstitialAD;
    public Handler mHandler;
    public boolean isAdLoaded = false;

    public UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

      // The media listener is attached only for video ads, so video completion is relayed only for
      // them. The eCPM level is stored on the request parameter before succeed is called.
      @Override
      public void onADReceive() {
        if (isVideoType()) {
          mInterstitialAD.setMediaListener(mediaListener);
        }
        isAdLoaded = true;
        mBaseAdParameter.ecpm = mInterstitialAD.getECPMLevel();
        succeed(mInterstitialAD);
      }

      @Override
      public void onVideoCached() {

      }


      // GDTHelper converts the SDK error. The fail message is formatted with sourceTypeTag and
      // embeds the SDK error code and message between decoded separators.
      @Override
      public void onNoAD(AdError adError) {
        AdErrorInfo adInfo = GDTHelper.getErrorCode(adError);
        fail(adInfo, StringUtils.format(sourceTypeTag, StringDecoder.decode("SQ==")+ adError.getErrorCode() + StringDecoder.decode("TQ==")
            + adError.getErrorMsg() + StringDecoder.decode("SA==")));
      }

      @Override
      public void onADExposure() {
        notifyAdExposure();
      }

      @Override
      public void onADClicked() {
        notifyAdClicked();
      }

      @Override
      public void onADLeftApplication() {
      }

      @Override
      public void onADOpened() {
        notifyAdDisplayed();
      }

      @Override
      public void onADClosed() {
        notifyAdDismissed();
      }

      @Override
      public void onRenderSuccess() {

      }

      @Override
      public void onRenderFail() {

      }
    };
    /**
     * Of these callbacks, only completion acts; it forwards to doOnVideoCompletion.
     */
    public UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
      @Override
      public void onVideoInit() {
      }

      @Override
      public void onVideoReady(long l) {
      }

      @Override
      public void onVideoLoading() {
      }

      @Override
      public void onVideoStart() {
      }

      @Override
      public void onVideoPause() {
      }

      @Override
      public void onVideoComplete() {
        doOnVideoCompletion();
      }

      @Override
      public void onVideoError(AdError adError) {
      }

      @Override
      public void onVideoPageOpen() {
      }

      @Override
      public void onVideoPageClose() {
      }
    };

    public GDTUnionStaticInterstitialAd(Context context, DefaultAdSource interstitialRequestParameter, InterstitialLoadListener customEventListener) {
      super(context, interstitialRequestParameter, customEventListener);
      mContext = context;
      // The supplier captures this adapter rather than the current ad, so later replacements of
      // mInterstitialAD are seen.
      bidding = GDTUnionAdBidding.ofUnifiedInterstitialAD(() -> Optional.fromNullable(mInterstitialAD));
    }


    /**
     * An empty placement id fails with PLACEMENT_ID_EMPTY before any SDK object is made. Otherwise
     * the flag is reset, so isAdLoaded reports false until the new ad arrives.
     */
    @Override
    public void onHulkAdLoad() {
      if (TextUtils.isEmpty(mPlacementId)) {
        AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.PLACEMENT_ID_EMPTY.code, ErrorCode.PLACEMENT_ID_EMPTY.message);
        fail(adInfo, adInfo.message);
        return;
      }
      isAdLoaded = false;
      loadInteractionAd(mPlacementId);
    }

    @Override
    public AdStyle onHulkAdStyle() {
      return AdStyle.FULL_SCREEN;
    }

    /**
     * Keeps the given ad as the current one and returns this adapter as the result.
     */
    @Override
    public BaseFullScreenAdAdapter<UnifiedInterstitialAD> onHulkAdSucceed(UnifiedInterstitialAD contentAd) {
      mInterstitialAD = contentAd;
      return this;
    }

    @Override
    public void setContentAd(UnifiedInterstitialAD contentAd) {

    }

    @Override
    public boolean onHulkAdError(AdErrorInfo adInfo) {
      return false;
    }

    /**
     * Closes and then destroys the SDK ad, and drops queued handler messages, so a show that was
     * posted but has not yet run is discarded.
     */
    @Override
    public void onHulkAdDestroy() {
      unifiedInterstitialADListener=null;
      if (mInterstitialAD != null) {
        mInterstitialAD.close();
        mInterstitialAD.destroy();
      }
      if (mHandler != null) {
        mHandler.removeCallbacksAndMessages(null);
      }
    }

    @Override
    public boolean isAdLoaded() {
      return isAdLoaded;
    }

    /**
     * Hands the cache outcome and this adapter to the bidding helper.
     */
    @Override
    public void onReceive(@NonNull PageCallback.CacheState cacheState) {
      bidding.processBiddingResult(cacheState, this);
    }

    @Override
    public boolean isBiddingSupported() {
      return true;
    }

    @NonNull
    @Override
    public Optional<Integer> getBiddingECPM() {
      return bidding.eCPM();
    }

    /**
     * 插屏广告初始化
     *
     * @param placementId 广告位ID
     */
    private void loadInteractionAd(String placementId) {
      // A live activity from AdActivityProvider is required. If the reference is null or the
      // activity has been collected, the load fails with NO_ACTIVITY and no request is sent.
      WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
      if (activityWeakReference == null || activityWeakReference.get() == null) {
        AdErrorInfo adInfo = new AdErrorInfo(ErrorCode.NO_ACTIVITY.code, ErrorCode.NO_ACTIVITY.message);
        fail(adInfo, adInfo.message);
        return;
      }
      Activity activity = activityWeakReference.get();
      // 初始化广告位
      if (mInterstitialAD != null) {
        // A previous ad is closed and destroyed before it is dropped, so each load gets a fresh
        // SDK object bound to the current activity and listener.
        mInterstitialAD.close();
        mInterstitialAD.destroy();
        mInterstitialAD = null;
      }
      if (mInterstitialAD == null) {
        mInterstitialAD = new UnifiedInterstitialAD(activity, placementId, unifiedInterstitialADListener);
      }
      // Muted autoplay follows the request parameter's isShowing flag; for example, isShowing true
      // builds a VideoOption with autoplay muted.
      VideoOption option = new VideoOption.Builder().setAutoPlayMuted(mBaseAdParameter.isShowing).build();
      mInterstitialAD.setVideoOption(option);
      mInterstitialAD.loadFullScreenAD();
    }

    @NonNull
    @Override
    public AdCrawler<?> getAdvertiserCrawler() {
      // The supplier yields the current ad, or absent before the first load has created one.
      return new AdvertiserCrawlers.UnifiedInterstitialADCrawler(2,() -> Optional.fromNullable(mInterstitialAD));
    }

    @Override
    public boolean isVideoType() {
      // ad pattern type 2 is the video pattern
      return mInterstitialAD != null && mInterstitialAD.getAdPatternType() == 2;
    }

    /**
     * Does nothing when no ad exists. The display runs on the main looper through a handler
     * created on first use, and only if an activity is still available when the runnable runs.
     * notifyCallShowAd fires just before showFullScreenAD.
     */
    @Override
    public void show() {
      if (mInterstitialAD != null) {
        if (mHandler == null) {
          mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            WeakReference<Activity> activityWeakReference = AdActivityProvider.getInstance().getActivity();
            if (activityWeakReference != null && activityWeakReference.get() != null) {
              notifyCallShowAd();
              mInterstitialAD.showFullScreenAD(activityWeakReference.get());
            }
          }
        });
        // The flag is cleared right after posting, before the runnable runs, so isAdLoaded is
        // false even if the show is later skipped for lack of an activity. Another load is needed
        // before it reports loaded again.
        isAdLoaded = false;
      }
    }
  }
}
