package ads.inland.mediation.request;

import ads.inland.mediation.adapter.base.AdListener;

import app.ads.core.interstitial.Preconditions2;

/**
 * Specialises AdListener to Preconditions2 and adds no methods.
 */
public interface AdContent extends AdListener<Preconditions2> {
}
