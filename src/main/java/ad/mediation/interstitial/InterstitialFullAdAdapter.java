package ad.mediation.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import ad.mediation.platform.core.AdErrorCode;
import ad.mediation.platform.core.AdErrorInfo;
import ads.core.AdErrorResult;
import ads.core.AdLoadListener;
import ad.mediation.platform.core.loader.LoaderAdvancedContract;
import ad.mediation.platform.core.task2.InterstitialFullAdRequest;
import ad.mediation.platform.core.task2.LoadResult;
import app.image.core.Cancelable;
import app.image.core.Logger;
import app.mediation.bridge.AdUtilsKt;
import app.ads.camera.module.StringDecryptor;
import ad.mediation.interstitial.interstitial.GMInterstitialFullAdHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads full-screen interstitial ads through the GroMore SDK.
 */
public final class InterstitialFullAdAdapter extends LoaderAdvancedContract<InterstitialFullAdRequest, LoadResult> {

  public GMInterstitialFullAd interstitialAd;

  @Override
  public Cancelable load(Function0<Unit> callback) {
    Intrinsics.checkNotNull(callback, StringDecryptor.decrypt(""));
    return AdUtilsKt.startLoad(callback);
  }

  @Override
  public void release() {
    super.release();
    if (interstitialAd != null) {
      interstitialAd.destroy();
    }
    interstitialAd = null;
  }

  @Override
  public void doLoad(Activity activity, InterstitialFullAdRequest request, AdLoadListener<LoadResult> listener) {
    Intrinsics.checkNotNull(activity, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNull(request, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNull(listener, StringDecryptor.decrypt(""));
    GMInterstitialFullAd newAd = new GMInterstitialFullAd(activity, request.getAdUnitId());
    interstitialAd = newAd;
    GMAdSlotInterstitialFull slot = new GMAdSlotInterstitialFull.Builder()
        .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
        .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
        .setImageAdSize(600, 600)
        .setMuted(true)
        .setVolume(0.0f)
        .setOrientation(1)
        .setBidNotify(true)
        .build();
    newAd.loadAd(slot, new GMInterstitialFullAdLoadCallback() {
      @Override
      public void onInterstitialFullLoadFail(AdError adError) {
        Intrinsics.checkNotNull(adError, StringDecryptor.decrypt(""));

        boolean isBidding = isBidding();
        // the third logging argument is left at its default value
        Logger.logWithDefaults(Logger.INSTANCE, StringDecryptor.decrypt(""), getSlotId(request) + StringDecryptor.decrypt("") + isBidding + StringDecryptor.decrypt("") +
            (isBidding? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt("") + adError + '.', null, 4, null);

        if (isBidding)
          return;

        reportFailure(request, new AdErrorResult(AdErrorCode.LOAD_FAILED, new AdErrorInfo(String.valueOf(adError.code), adError.message)));
        listener.onFailure();
      }

      @Override
      public void onInterstitialFullAdLoad() {
        boolean isBidding = isBidding();
        String sourceName = AdUtilsKt.getNetworkName(newAd);
        Double ecpm = AdUtilsKt.getEcpm(newAd);
        Logger.INSTANCE.log(StringDecryptor.decrypt(""), getSlotId(request) + StringDecryptor.decrypt("") + sourceName + StringDecryptor.decrypt("") + ecpm + StringDecryptor.decrypt("") + isBidding + StringDecryptor.decrypt("") +
            (isBidding? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + '.');
        GMInterstitialFullAdHandler wrapper = new GMInterstitialFullAdHandler(newAd, request);
        if (isBidding) {
          notifyBidLoaded(request, wrapper);
        } else {
          notifySuccess(request, sourceName, ecpm, false);
          listener.onSuccess(wrapper);
        }
      }

      @Override
      public void onInterstitialFullCached() {
        boolean isBidding = isBidding();
        String sourceName = AdUtilsKt.getNetworkName(newAd);
        Double ecpm = AdUtilsKt.getEcpm(newAd);
        Logger.INSTANCE.log(StringDecryptor.decrypt(""),
            getSlotId(request) + StringDecryptor.decrypt("") + sourceName + StringDecryptor.decrypt("") + ecpm + StringDecryptor.decrypt("") + isBidding + StringDecryptor.decrypt(""));
      }
    });
  }

  @Override
  public String getLogTag() {
    return StringDecryptor.decrypt("");
  }

  @Override
  public String getSourceTag() {
    return StringDecryptor.decrypt("");
  }
}
