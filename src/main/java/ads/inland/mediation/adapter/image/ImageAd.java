package ads.inland.mediation.adapter.image;

import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.BaseNativeAd;
import ads.inland.mediation.cache.CacheableAd;
import ads.inland.mediation.request.BaseAdListener;
import app.cache.result.PageCallback;

/**
 * A full-screen image or video ad of a network (an interstitial or a reward video) that reports
 * its shown, click, dismiss and reward events to one listener; {@code AdController} holds it
 * beside the native, splash and interstitial ads.
 */
public abstract class ImageAd<T> extends BaseNativeAd<AdInfo> implements CacheableAd, PageCallback {
    public boolean isFromCache;

    public abstract void show();

    public abstract void destroy();

    public abstract boolean isAdLoaded();

    public abstract boolean isDestroyed();

    public abstract boolean isDisplayed();

    public abstract String getUnitId();

    /** Whether the network reports that the ad's video played to its end. */
    public abstract boolean isVideoCompletionCallbackSupported();

    /** The listener of the ad's events: an ad slot, or a reward callback. */
    public abstract void setEventListener(BaseAdListener listener);
}
