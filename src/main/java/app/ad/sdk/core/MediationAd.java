package app.ad.sdk.core;

/**
 * A loaded mediation ad: the request {@link AdRequestInfo} it was loaded for and the listener {@code L}
 * of its events on screen. Subclasses say whether it can still be shown and release what it holds.
 */
public abstract class MediationAd<L, C extends AdRequestInfo> {
    private final C context;
    private volatile L callback;

    protected MediationAd(C context) {
        this.context = context;
    }

    /** The request this ad was loaded for. */
    public final C getContext() {
        return context;
    }

    /** The listener of this ad's events; null until one is set. */
    public final L getCallback() {
        return callback;
    }

    /** Sets who hears this ad's events; it replaces an earlier listener. */
    public final void setListener(L listener) {
        this.callback = listener;
    }

    /** Names this ad in log lines: its kind and its request. */
    public String getAdTag() {
        return getClass().getSimpleName() + '[' + context + ']';
    }

    /** Whether the ad is loaded, not yet shown and not expired. */
    public abstract boolean isAdReady();

    /** Releases the ad once it will not be shown. */
    public void destroy() {
    }
}
