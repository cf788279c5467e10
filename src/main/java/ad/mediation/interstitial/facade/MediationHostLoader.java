package ad.mediation.interstitial.facade;

import ad.mediation.interstitial.core.loader.LoadedMediationInterstitial;
import app.ad.mediation.MediationAdRequest;

/** The facade's mediation ad loader. */
public final class MediationHostLoader extends HostLoader<MediationAdRequest, LoadedMediationInterstitial<MediationAdRequest>> {
}
