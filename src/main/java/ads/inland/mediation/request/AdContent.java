package ads.inland.mediation.request;

import ads.inland.mediation.adapter.base.AdListener;

import ad.interstitial.NativeAdBinder;

/**
 * Specialises AdListener to NativeAdBinder and adds no methods.
 */
public interface AdContent extends AdListener<NativeAdBinder> {
}
