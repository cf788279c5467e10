package ad.mediation.interstitial.core.loader;

/** A mediation ad loaded for its request. */
public abstract class AdLoader<R> {
    public final R request;

    protected AdLoader(R request) {
        this.request = request;
    }
}
