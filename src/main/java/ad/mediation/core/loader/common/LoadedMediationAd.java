package ad.mediation.core.loader.common;

import android.os.SystemClock;
import android.view.ViewGroup;

import app.ad.loader.AdCallback;

import kotlin.jvm.functions.Function1;

/**
 * A loaded mediation ad together with the configuration it was requested with. show(callback)
 * registers who hears its events; showIn(container) puts it on screen. A loaded ad stays usable
 * for {@link #VALID_MILLIS}.
 */
public abstract class LoadedMediationAd<T> {
    public static final long VALID_MILLIS = 30L * 60L * 1000L;

    public final String adPosId;
    public final String appId;
    public final T configuration;
    public final long loadedAt = SystemClock.elapsedRealtime();
    private volatile AdCallback callback;

    protected LoadedMediationAd(String adPosId, String appId, T configuration) {
        this.adPosId = adPosId;
        this.appId = appId;
        this.configuration = configuration;
    }

    public final String getAdPosId() {
        return adPosId;
    }

    public final String getAppId() {
        return appId;
    }

    /** Registers the listener for this ad's events; it replaces an earlier one. */
    public final void show(AdCallback callback) {
        this.callback = callback;
    }

    public final AdCallback getCallback() {
        return callback;
    }

    /** Puts the ad into {@code container}; events go to the callback given to show(). */
    public abstract void showIn(ViewGroup container);

    /** Releases what the ad holds once it will not be shown any more. */
    public void destroy() {
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > VALID_MILLIS;
    }

    public final <R> R useMediationAdConfiguration(Function1<? super T, ? extends R> block) {
        return block.invoke(configuration);
    }
}
