package app.internal.cache.impl;

/** An ad made from its style ({@link AdLoadConfig}); a listener hears how showing it went. */
public abstract class BaseAd<L extends AdListener, C extends AdLoadConfig> {
    public final C config;
    public L listener;

    public BaseAd(C config) {
        this.config = config;
    }

    public final C getConfig() {
        return config;
    }

    public final L getListener() {
        return listener;
    }

    public final void setListener(L listener) {
        this.listener = listener;
    }

    /** The log tag: the ad's kind and its unit. */
    public String getTag() {
        return getClass().getSimpleName() + "[" + config.getUnitId() + "]";
    }

    /** Whether the ad is loaded and may still be shown. */
    public abstract boolean isReady();

    /** Lets the ad go; it is not shown afterwards. */
    public void destroy() {
        listener = null;
    }
}
