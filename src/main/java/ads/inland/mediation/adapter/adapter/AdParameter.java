package ads.inland.mediation.adapter.adapter;

import ads.inland.mediation.adapter.base.InterstitialRequestParameter;

/** The request of one full-screen ad as the interstitial and reward adapters receive it. */
public class AdParameter extends InterstitialRequestParameter {
}
