/*
 * AdListener fixed to Request2 results, with no members of its own.
 */
package ads.inland.mediation.request;

import ads.inland.mediation.adapter.base.AdListener;
import ad.interstitial.Request2;

public interface AdResponseListener extends AdListener<Request2> {
}
