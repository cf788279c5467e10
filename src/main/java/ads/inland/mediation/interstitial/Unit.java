package ads.inland.mediation.interstitial;

import ad.interstitial.SingleAdConfigWrapper;

/** The load options of one unified ad loader's unit, as the full-screen request reads them. */
public class Unit extends SingleAdConfigWrapper {
    public Unit(Builder builder) {
        super(builder);
    }
}
