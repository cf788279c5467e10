/*
 * Plugs an SSP interstitial into the mediation framework. loadAd creates a
 * MeiShuStaticInterstitialAd and calls load() on it. The adapter's onHulkAdLoad validates the
 * placement id, builds a loader with optional cached media ids, and starts loading. A successful
 * load stores the ad, marks it loaded, reports success, copies the offer's title, description and
 * image URL into the request parameters, and routes impression, click and close events to the base
 * notify methods. The bidding price is read from the stored ad through MeiShuAdBidding.
 */
package org.lorvaria.mediation.ssp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import org.lorvaria.mediation.core.base.BaseCustomNetWork;
import org.lorvaria.mediation.ssp.init.MeiShuInit;
import org.lorvaria.ssplib.IInterstitialAd;
import org.lorvaria.ssplib.IInterstitialAdEventListener;
import org.lorvaria.ssplib.IInterstitialAdLoadListener;
import org.lorvaria.ssplib.SspInterstitialAd;
import org.lorvaria.ssplib.SspInterstitialAdLoader;

import app.ads.camera.module.StringDecryptor;
import ads.cache.ConfigCache;
import app.ads.core.util.StringUtils;
import ads.inland.mediation.adapter.base.InterstitialRequestParameter;
import ads.inland.mediation.spec.AdStyle;
import ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter;
import ad.event.InterstitialLoadListener;
import ads.inland.mediation.base.util.AdErrorInfo;
import app.ads.util.ErrorCode;
import app.cache.result.PageCallback;

@SuppressLint("LongLogTag")
public class MeiShuInterstitial extends BaseCustomNetWork<InterstitialRequestParameter, InterstitialLoadListener> {

  /**
   * Only the adapter from the latest loadAd is kept, so destroy() reaches just that one.
   */
  public MeiShuStaticInterstitialAd interstitialAd;
  public static final boolean DEBUG = false;
  public static final String TAG = StringDecryptor.decrypt("LA9QBgUUI1chCBMZTTwZCAtV");

  @Override
  public void loadAd(Context context, InterstitialRequestParameter adOffer, InterstitialLoadListener customEventListener) {
    interstitialAd = new MeiShuStaticInterstitialAd(context, adOffer, customEventListener);
    interstitialAd.load();
  }

  @Override
  public boolean isSupport() {
    try {
      // Support depends on whether an SDK class can be loaded by name; any Throwable from the
      // lookup, such as ClassNotFoundException, yields false.
      Class<?> aClass =
          Class.forName(StringDecryptor.decrypt("DhheewUUBlJ7HhIaVTwPTzlKJSQPHlwnHhUDTTwMDStdGQIADlwn"));
      // forName either returns a class or throws, so reaching this line means the class is
      // present.
      if (null != aClass) {
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  @Override
  public void destroy() {
    if (null != interstitialAd) {
      interstitialAd.destroy();
    }
  }

  @Override
  public String getSourceParseTag() {
    return StringDecryptor.decrypt("EhlJZA==");
  }

  @Override
  public String getSourceTag() {
    return StringDecryptor.decrypt("EhlJ");
  }

  @Override
  public void init(Context context) {
    // The base init runs before the SDK singleton for this context is initialised.
    super.init(context);
    MeiShuInit.getInstance(context).initSsp();
  }

  public static class MeiShuStaticInterstitialAd extends BaseFullScreenAdAdapter<IInterstitialAd> {

    public SspInterstitialAdLoader interstitialAdLoader;
    public IInterstitialAd interstitialAd;

    public boolean isLoaded = false;

    public Context mContext;

    /**
     * Field initialisers run before the constructor body, and the lambda reads the interstitialAd
     * field at each call, so getBiddingECPM returns absent until loadSuccess has stored an ad.
     */
    public final MeiShuAdBidding bidding =
        MeiShuAdBidding.of(() -> Optional.fromNullable(interstitialAd),
            new MeiShuAdBidding.Logger(StringDecryptor.decrypt("KARNMB8SHlAhBAAG")));

    public MeiShuStaticInterstitialAd(Context context, InterstitialRequestParameter adOffer,
                                      InterstitialLoadListener customEventListener) {
      super(context, adOffer, customEventListener);
      mContext = context;
    }

    private void loadInterstitial() {
      interstitialAdLoader.load(new IInterstitialAdLoadListener() {
        @Override
        public void loadSuccess(SspInterstitialAd interstitialAd) {
          // isLoaded and the stored ad are set before succeed(), so code run from succeed()
          // already sees the loaded state.
          isLoaded = true;
          MeiShuStaticInterstitialAd.this.interstitialAd = interstitialAd;
          succeed(interstitialAd);

          // Title, description and image URL are copied only when both the parameters and the
          // offer are non-null, and only after succeed() has run.
          if (mBaseAdParameter != null) {
            if (interstitialAd.getMSspAdOffer() != null) {
              mBaseAdParameter.adTitle = interstitialAd.getMSspAdOffer().getAdTitle();
              mBaseAdParameter.adDescription = interstitialAd.getMSspAdOffer().getAdDescription();
              mBaseAdParameter.adImageUrl = interstitialAd.getMSspAdOffer().getAdMainImageUrl();
            }
          }

          // The listener is attached after success is reported, so only events fired after this
          // point reach the notify methods.
          interstitialAd.setAdEventListener(new IInterstitialAdEventListener() {
            @Override
            public void onImpression() {
              notifyAdDisplayed();
            }

            @Override
            public void onClick() {
              notifyAdClicked();
            }

            @Override
            public void onClose() {
              notifyAdDismissed();
            }
          });
        }

        @Override
        public void loadFail(String message, int code) {
          isLoaded = false;
          // MeiShuInit maps the SDK code and message to an error, and a detail string embedding
          // both is formatted with sourceTypeTag.
          fail(MeiShuInit.getErrorCode(code, message),
              StringUtils.format(sourceTypeTag,
                  StringDecryptor.decrypt("SQ==") + code + StringDecryptor.decrypt("TQ==")
                      + message + StringDecryptor.decrypt("SA==")));
        }
      });
    }

    @Override
    public void onHulkAdLoad() {
      // TextUtils.isEmpty treats null as empty, so a missing placement id fails with
      // PLACEMENT_ID_EMPTY before any loader is built.
      if (TextUtils.isEmpty(getPlacementId())) {
        ErrorCode errorCode = ErrorCode.PLACEMENT_ID_EMPTY;
        AdErrorInfo rtbError =
            new AdErrorInfo(errorCode.code, errorCode.message);
        fail(rtbError, rtbError.code);
        return;
      }
      // The config cache is keyed by placement id, and when it holds a value the four-argument
      // loader constructor receives it.
      String cachedMediaIds =
          ConfigCache.getInstance(mContext).getCachedValue(getPlacementId());
      if (TextUtils.isEmpty(cachedMediaIds)) {
        interstitialAdLoader =
            new SspInterstitialAdLoader(mContext, mBaseAdParameter.appKey, getPlacementId());
      } else {
        interstitialAdLoader =
            new SspInterstitialAdLoader(mContext, mBaseAdParameter.appKey, getPlacementId(),
                cachedMediaIds);
      }
      loadInterstitial();
    }

    @Override
    public BaseFullScreenAdAdapter<IInterstitialAd> onHulkAdSucceed(IInterstitialAd interstitialAd) {
      // The ad's expiry is copied into the parameters, while getExpiredTime below returns 0.
      mBaseAdParameter.expireTime = interstitialAd.getExpireTimeMills();
      return this;
    }

    @Override
    public boolean onHulkAdError(AdErrorInfo rtbError) {
      return false;
    }

    @Override
    public void show() {
      // This requires a prior successful load, because interstitialAd is assigned only in
      // loadSuccess.
      notifyCallShowAd();
      interstitialAd.show();
    }

    @Override
    public long getExpiredTime() {
      return 0L;
    }

    @Override
    public boolean isAdLoaded() {
      return isLoaded;
    }

    @Override
    public AdStyle onHulkAdStyle() {
      return AdStyle.INTERSTITIAL;
    }

    @Override
    public void onReceive(@NonNull PageCallback.CacheState cacheState) {
      // This adapter itself is the object that each ad style tests for blocking.
      bidding.processBiddingResult(cacheState, this);
    }

    @Override
    public void onHulkAdDestroy() {
      // Only the loader is destroyed, and the loaded ad object is left as it is.
      if (null != interstitialAdLoader) {
        interstitialAdLoader.destroy();
      }
    }

    @Override
    public boolean isVideoType() {
      return false;
    }

    @Override
    public boolean isBiddingSupported() {
      // Because bidding is declared supported, the price comes from getBiddingECPM rather than a
      // fixed value.
      return true;
    }

    @Override
    public @NonNull Optional<Integer> getBiddingECPM() {
      return bidding.eCPM();
    }

    @Override
    public void setContentAd(IInterstitialAd contentAd) {

    }
  }
}
