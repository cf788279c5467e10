package ad.mediation.interstitial.core.slot;

/** An ad of a sized slot, loaded for its request. */
public abstract class SlotAdLoader<R> {
    public final R request;

    protected SlotAdLoader(R request) {
        this.request = request;
    }
}
