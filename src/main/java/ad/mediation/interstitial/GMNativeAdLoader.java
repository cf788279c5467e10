package ad.mediation.interstitial;

import kotlin.jvm.functions.Function0;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import ad.mediation.interstitial.interstitial.GMLoadedNativeAd;
import ads.core.AdErrorCode;
import app.ad.mediation.core.AdErrorInfo;
import ads.core.AdErrorResult;
import ads.core.AdLoadListener;
import ads.core.ContextBoundLoader;
import app.ad.activity.ActivityAdLoader;
import app.image.core.Cancelable;
import app.image.core.Logger;
import app.ad.mediation.AdSlotConfig;
import app.mediation.bridge.AdUtilsKt;
import kotlin.Unit;
import common.collection.ListUtils;
import kotlin.jvm.internal.Intrinsics;

import app.ads.camera.module.StringDecryptor;

import java.util.List;

public final class GMNativeAdLoader
    extends ContextBoundLoader<AdSlotConfig, ActivityAdLoader<AdSlotConfig>> {

  public GMUnifiedNativeAd unifiedAd;

  @Override
  public Cancelable startLoad(Function0<Unit> callback) {
    Intrinsics.checkNotNull(callback, StringDecryptor.decrypt(""));
    return AdUtilsKt.wrapCallback(callback);
  }

  @Override
  public void release() {
    super.release();
    if (unifiedAd != null) unifiedAd.destroy();
    unifiedAd = null;
  }

  @Override
  public void load(Context context, AdSlotConfig config,
      AdLoadListener<ActivityAdLoader<AdSlotConfig>> listener) {
    //参数检查
    Intrinsics.checkNotNull(context, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNull(config, StringDecryptor.decrypt(""));
    Intrinsics.checkNotNull(listener, StringDecryptor.decrypt(""));
    unifiedAd = new GMUnifiedNativeAd(context, config.getPosId());
    GMAdSlotNative slotModel = new GMAdSlotNative.Builder()
        .setAdStyleType(config.getAdConfig().getStyleType())
        .setImageAdSize(config.getAdConfig().getWidth(), config.getAdConfig().getHeight())
        .setAdCount(config.getAdConfig().getAdCount())
        .setMuted(true)
        .setBidNotify(true)
        .build();
    unifiedAd.loadAd(slotModel, new GMNativeAdLoadCallback() {
      @Override
      public void onAdLoaded(List<GMNativeAd> list) {
        Intrinsics.checkNotNull(list, StringDecryptor.decrypt(""));
        boolean solo = shouldFallback();
        GMNativeAd cad =
            ListUtils.pick(ListUtils.toList(list));
        if (cad == null) {
          Logger.log(Logger.INSTANCE,
              StringDecryptor.decrypt(""),
              buildTag(config) + StringDecryptor.decrypt("") + solo
                  + StringDecryptor.decrypt("")
                  + StringDecryptor.decrypt(solo
                      ? ""
                      : "") + '.',
              null, 4, null);
          if (solo) return;
          notifyFailure(config,
              new AdErrorResult(AdErrorCode.LOAD_FAILED, null));
          listener.onFailure();return;
        }
        String adSource = AdUtilsKt.getSource(cad);
        Double price = AdUtilsKt.getPrice(cad);
        Logger.INSTANCE.log(StringDecryptor.decrypt(""),
            buildTag(config) + StringDecryptor.decrypt("") + adSource
                + StringDecryptor.decrypt("") + price
                + StringDecryptor.decrypt("") + solo
                + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt(solo
                    ? ""
                    : "") + '.');
        GMLoadedNativeAd proxy =
            new GMLoadedNativeAd(cad, config);
        // in solo mode the loaded ad goes to publish() instead of the listener
        if (solo) {
          publish(config, proxy);
          return;
        }
        notifySuccess(config, adSource, price, false);
        listener.onSuccess(proxy);
      }

      @Override
      public void onAdLoadedFail(AdError error) {
        Intrinsics.checkNotNull(error, StringDecryptor.decrypt(""));
        boolean solo = shouldFallback();
        Logger
            .log(Logger.INSTANCE, StringDecryptor.decrypt(""),
                buildTag(config) + StringDecryptor.decrypt("") + solo
                    + StringDecryptor.decrypt("")
                    + StringDecryptor.decrypt(solo
                        ? ""
                        : "")
                    + StringDecryptor.decrypt("") + error + '.', null, 4, null);
        if (solo) return;
        notifyFailure(config,
            new AdErrorResult(
                AdErrorCode.LOAD_FAILED,
                new AdErrorInfo(String.valueOf(error.code),
                    error.message)));
        listener.onFailure();
      }
    });
  }

  @Override
  public String getDisplayName() {
    return StringDecryptor.decrypt("");
  }

  @Override
  public String getSourceTag() {
    return StringDecryptor.decrypt("");
  }
}
