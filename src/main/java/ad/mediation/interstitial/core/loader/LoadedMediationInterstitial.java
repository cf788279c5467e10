package ad.mediation.interstitial.core.loader;

/** A mediation ad loaded for its request. */
public abstract class LoadedMediationInterstitial<R> {
    public final R request;

    protected LoadedMediationInterstitial(R request) {
        this.request = request;
    }
}
