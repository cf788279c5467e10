package ads.inland.mediation.request;

import ads.inland.mediation.base.util.AdErrorInfo;

/** A load listener that is also told each load error of the inland loaders. */
public interface InlandAdLoader {
    default void onLoaderEvent(AdErrorInfo error) {
    }

    // The placement loaders' callbacks (ad/flow/nativead/placement/interstitial/PlacementInterstitialLoader),
    // told by InlandFullScreenAd.loadAd(InlandAdLoader).
    default void onLoaded(ad.interstitial.InlandFullScreenAd ad, boolean incentive) {
    }

    default void onFailed(app.ads.util.AdInfo adInfo) {
    }

    default void onBook(app.library.model.Book book) {
    }

    default void onBookFailed(app.ads.util.AdInfo adInfo, app.library.model.Book book) {
    }
}
