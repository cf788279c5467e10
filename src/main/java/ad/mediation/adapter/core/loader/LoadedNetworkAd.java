package ad.mediation.adapter.core.loader;

import android.view.ViewGroup;

import app.ad.loader.AdCallback;
import app.ad.sdk.core.AdRequestInfo;

/**
 * A loaded network ad (the splash controller's generation of the mediation ad): the request it
 * answers, the listener that hears its events, and whether its show and click were tracked.
 */
public abstract class LoadedNetworkAd<T extends AdRequestInfo> {
    public final T request;
    public AdCallback adListener;
    public boolean impressionTracked;
    public boolean clickTracked;

    protected LoadedNetworkAd(T request) {
        this.request = request;
    }

    public final T getRequest() {
        return request;
    }

    public AdCallback getAdListener() {
        return adListener;
    }

    public void setAdListener(AdCallback listener) {
        this.adListener = listener;
    }

    /** The log tag of the ad: its network and the position it was requested for. */
    public String getTag() {
        return getPlatformName() + "/" + request.getAmPosId();
    }

    public void trackImpression() {
        impressionTracked = true;
    }

    public void trackClick() {
        clickTracked = true;
    }

    public abstract void showAd(ViewGroup viewGroup);

    public abstract boolean isReady();

    public abstract void destroyAd();

    public abstract String getSlotId();

    public abstract String getPlatformName();

    public abstract Double getEcpm();
}
