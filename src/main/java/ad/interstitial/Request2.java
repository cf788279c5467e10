package ad.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.interstitial.mediation.loader.AdSourceChain;
import ad.interstitial.mediation.loader.FullScreenAd;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AdSourceBase;
import ads.inland.mediation.request.AdRequestCallback;
import ads.inland.mediation.request.AdResponseListener;
import ads.inland.mediation.request.AdSlot2;
import app.cache.storage.ActivityTracker;

/**
 * One full-screen ad request (interstitial or reward) for an ad unit: loads the ad through the
 * unit's sources, tells the response listener, and shows it once on the current activity. The
 * {@link NativeAdCallback} hooks and {@link FullScreenAdObserver} observers of
 * {@link ListenerRegistry} see every request.
 */
public class Request2 extends AdSourceBase {
    @NonNull public final Context context;
    @NonNull public final String adUnitId;
    @Nullable public final String bidType;
    @NonNull public final SingleAdConfigWrapper config;

    @Nullable public AdResponseListener responseListener;
    @Nullable public AdSlot2 actionListener;
    @Nullable public AdSourceChain chain;
    @Nullable public FullScreenAd ad;
    public boolean shown;
    public boolean destroyed;
    @NonNull private String requestId = "";

    public Request2(@NonNull Context context, @NonNull String adUnitId, @Nullable String bidType, @NonNull SingleAdConfigWrapper config) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.adUnitId = adUnitId;
        this.bidType = bidType;
        this.config = config;
    }

    /** Sets the load listener; every registered {@link NativeAdCallback} may replace it. */
    public void setResponseListener(@Nullable AdResponseListener listener) {
        AdResponseListener result = listener;
        for (NativeAdCallback callback : ListenerRegistry.getInstance().getNativeCallbacks()) {
            result = callback.onResponse(this, result, adUnitId);
        }
        this.responseListener = result;
    }

    /** Sets the listener of the shown ad's events; every {@link NativeAdCallback} may replace it. */
    public void setActionListener(@Nullable AdSlot2 listener) {
        AdSlot2 result = listener;
        if (listener != null) {
            for (NativeAdCallback callback : ListenerRegistry.getInstance().getNativeCallbacks()) {
                result = callback.onSlot(this, result, adUnitId);
            }
        }
        this.actionListener = result;
        FullScreenAd loadedAd = ad;
        if (loadedAd != null) {
            loadedAd.setActionListener(result);
        }
    }

    /** Starts loading unless a load runs or an ad is already loaded. */
    public void load() {
        if (destroyed || isLoading() || ad != null) {
            return;
        }
        for (NativeAdCallback callback : ListenerRegistry.getInstance().getNativeCallbacks()) {
            callback.onLoadStart(this, adUnitId);
        }
        for (FullScreenAdObserver observer : ListenerRegistry.getInstance().getAdListeners()) {
            observer.onLoad(this, adUnitId);
        }
        AdSourceChain next = new AdSourceChain(context, adUnitId, config, new AdSourceChain.Callback() {
            @Override
            public void onSourceLoaded(@NonNull Object loadedAd, @NonNull AdInfo parameter) {
                if (loadedAd instanceof ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter) {
                    onLoaded(new ad.interstitial.mediation.loader.NetworkFullScreenAd(
                            (ads.inland.mediation.adapter.event.BaseFullScreenAdAdapter<?>) loadedAd));
                    return;
                }
                if (!(loadedAd instanceof FullScreenAd)) {
                    onChainFailed(new app.ads.util.AdInfo(AdSourceChain.CODE_NO_FILL, "not a full-screen ad: " + loadedAd.getClass().getName()));
                    return;
                }
                onLoaded((FullScreenAd) loadedAd);
            }

            @Override
            public void onChainFailed(@NonNull app.ads.util.AdInfo error) {
                onFailed(error);
            }
        });
        chain = next;
        requestId = next.sessionId;
        next.start();
    }

    /** A controller loaded for this request by the interstitial loader: its ad when it is a full-screen one. */
    public void onResult(ad.mediation.wrapper.AdController controller) {
        if (controller instanceof FullScreenAd) {
            onLoaded((FullScreenAd) controller);
        } else {
            onFailed(new app.ads.util.AdInfo(AdSourceChain.CODE_NO_FILL, "not a full-screen ad"));
        }
    }

    void onLoaded(@NonNull FullScreenAd loadedAd) {
        if (destroyed) {
            loadedAd.destroy();
            return;
        }
        this.ad = loadedAd;
        if (actionListener != null) {
            loadedAd.setActionListener(actionListener);
        }
        for (NativeAdCallback callback : ListenerRegistry.getInstance().getNativeCallbacks()) {
            callback.onLoadEnd(this);
        }
        AdResponseListener listener = responseListener;
        if (listener != null) {
            listener.onLoaded(this, false);
            listener.onCompleted(null);
        }
    }

    void onFailed(@NonNull app.ads.util.AdInfo error) {
        if (destroyed) {
            return;
        }
        for (NativeAdCallback callback : ListenerRegistry.getInstance().getNativeCallbacks()) {
            callback.onLoadFailed(this, adUnitId);
        }
        AdResponseListener listener = responseListener;
        if (listener != null) {
            if (listener instanceof AdRequestCallback) {
                ((AdRequestCallback) listener).onError(error);
            }
            listener.onFailed(error, null);
            listener.onCompleted(null);
        }
    }

    /** Shows the loaded ad on the resumed activity; does nothing without a usable ad. */
    public void show() {
        FullScreenAd loadedAd = ad;
        if (destroyed || shown || loadedAd == null || loadedAd.isExpired()) {
            return;
        }
        Activity activity = ActivityTracker.getResumedActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        shown = true;
        for (FullScreenAdObserver observer : ListenerRegistry.getInstance().getAdListeners()) {
            observer.onShow(this, adUnitId);
        }
        loadedAd.show(activity);
    }

    public boolean isLoading() {
        return chain != null && !chain.isFinished();
    }

    public boolean isShown() {
        return shown;
    }

    /** Whether the ad was shown (so it can't be shown again). */
    public boolean isImpressed() {
        return shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Identifies the loaded ad in reports, as {@link #getRequestId()}. */
    @NonNull
    public String getAdId() {
        return getRequestId();
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        FullScreenAd loadedAd = ad;
        return loadedAd == null || loadedAd.isExpired();
    }

    /** Identifies this request in reports; empty until it is loaded. */
    @NonNull
    public String getRequestId() {
        return requestId;
    }

    public void destroy() {
        destroyed = true;
        AdSourceChain running = chain;
        if (running != null) {
            running.cancel();
        }
        FullScreenAd loadedAd = ad;
        ad = null;
        if (loadedAd != null) {
            loadedAd.setActionListener(null);
            loadedAd.destroy();
        }
        responseListener = null;
        actionListener = null;
    }

    @Override
    public String getSourceTag() {
        FullScreenAd loadedAd = ad;
        String tag = loadedAd == null ? null : loadedAd.getSourceTag();
        return TextUtils.isEmpty(tag) ? "" : tag;
    }
}
