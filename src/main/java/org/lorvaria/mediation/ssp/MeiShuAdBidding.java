/*
 * Exposes a bidder's eCPM price as an Optional and checks cached auction state against a
 * caller-supplied object. The factory of() builds an implementation whose eCPM() asks the provider
 * for a Bidder on every call, logs the price through the Logger and returns it, or logs a warning
 * and returns absent when no bidder exists. processBiddingResult looks at the cache state's ad
 * style, returns early when that style blocks the given object, then queries the cache state for a
 * reason entry whose style blocks the same object.
 */
package org.lorvaria.mediation.ssp;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

import java.util.Map;

import org.lorvaria.ssplib.Bidder;

import app.ads.camera.module.StringDecryptor;
import app.ads.core.util.OptionalProvider;
import ads.inland.mediation.result.AuctionBids;
import app.cache.result.PageCallback;
import org.lorvaria.mediation.bidding.BiddingPlatform;

public abstract class MeiShuAdBidding {
  public static final String TAG = StringDecryptor.decrypt("IwNdMQQPDWk5DBUMVicATzlqBQ==");

  public final void processBiddingResult(@NonNull PageCallback.CacheState cacheState,
                                         @NonNull Object tpImageLoader) {
    Optional<AuctionBids.AdStyle> optionalAdStyle = cacheState.getAdStyle();
    if (optionalAdStyle.isPresent()) {
      AuctionBids.AdStyle adStyle = optionalAdStyle.get();
      int eCPM = adStyle.getEcpm().or(-1);
      if (adStyle.isBlocked(tpImageLoader)) {
        return;
      }
    }

    Optional<Map.Entry<AuctionBids.AdStyle, BiddingPlatform.Reason>> optionalEntry =
        cacheState.findReason((entry) -> entry.getKey().isBlocked(tpImageLoader));
    if (optionalEntry.isPresent()) {
    }

  }


  public abstract @NonNull Optional<Integer> eCPM();

  public static @NonNull MeiShuAdBidding of(@NonNull OptionalProvider<Bidder
      > thirdAdProvider, @NonNull Logger logger) {
    // The provider is read lazily, so each eCPM() call reflects whatever bidder exists at that
    // moment, not at construction time.
    return new MeiShuAdBidding() {
      @Override
      public @NonNull Optional<Integer> eCPM() {
        Optional<Bidder> optionalCommonBid = thirdAdProvider.get();
        if (optionalCommonBid.isPresent()) {
          Bidder bid = optionalCommonBid.get();
          Integer eCPM = bid.eCPM();
          logger.i(StringDecryptor.decrypt("BClpGEVI"),
              StringDecryptor.decrypt("BClpGFdB") + String.valueOf(eCPM));
          // fromNullable turns a null price from the bidder into absent, so callers see absent
          // both when there is no bidder and when it has no price.
          return Optional.fromNullable(eCPM);

        } else {
          logger.w(StringDecryptor.decrypt("BClpGEVI"), StringDecryptor.decrypt("BClpGFdBC1smCA8e"));
        }
        return Optional.absent();
      }
    };
  }

  /**
   * 日志打印
   */
  public static class Logger {
    @NonNull
    public final String className;

    public Logger(@NonNull String className) {
      this.className = className;
    }

    /**
     * Both log methods have empty bodies, so the messages built by callers have no visible output.
     */
    public void i(@NonNull String tag, @NonNull String msg) {
    }

    public void w(@NonNull String tag, @NonNull String msg) {
    }
  }
}
