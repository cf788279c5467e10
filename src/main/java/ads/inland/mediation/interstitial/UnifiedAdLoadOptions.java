package ads.inland.mediation.interstitial;

import ad.interstitial.SingleAdConfigWrapper;

/** The load options of one unified ad loader's unit, as the full-screen request reads them. */
public class UnifiedAdLoadOptions extends SingleAdConfigWrapper {
    public UnifiedAdLoadOptions(Builder builder) {
        super(builder);
    }
}
