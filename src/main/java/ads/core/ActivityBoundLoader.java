package ads.core;

import android.app.Activity;

import app.ad.sdk.core.AdRequestInfo;
import app.image.core.Cancelable;
import app.mediation.bridge.AdUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A network loader that needs an activity to load in: it loads the request's ad and tells the
 * listener; in a bidding round it keeps the loaded ad as its bid instead. It records the outcome
 * of its last load. The loaders name some members in two generations (bid and fetchSettings,
 * release and destroy, ...); each pair is one member.
 */
public abstract class ActivityBoundLoader<R extends AdRequestInfo, T> {
    public boolean bidding;
    public T bidResult;
    public String loadedNetwork;
    public Double loadedEcpm;
    public AdErrorResult lastError;

    /** Loads the request's ad; each loader overrides this or {@link #doLoad}. */
    public void load(Activity activity, R request, AdLoadListener<T> listener) {
        doLoad(activity, request, listener);
    }

    public void doLoad(Activity activity, R request, AdLoadListener<T> listener) {
        load(activity, request, listener);
    }

    public abstract String getSourceTag();

    /** Runs the callback once the mediation SDK's settings are there. */
    public Cancelable fetchSettings(Function0<Unit> callback) {
        return AdUtilsKt.awaitConfig(callback);
    }

    public Cancelable bid(Function0<Unit> callback) {
        return fetchSettings(callback);
    }

    public Cancelable load(Function0<Unit> callback) {
        return fetchSettings(callback);
    }

    public void destroy() {
        bidResult = null;
    }

    public void release() {
        destroy();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public String getAdapterName() {
        return getLogTag();
    }

    public boolean isBiddingRequest() {
        return bidding;
    }

    public boolean isBidding() {
        return isBiddingRequest();
    }

    public String getRequestTag(R request) {
        return getLogTag() + '[' + request + ']';
    }

    public String describeTask(R request) {
        return getRequestTag(request);
    }

    public String getSlotId(R request) {
        return getRequestTag(request);
    }

    public void reportSuccess(R request, String network, Double ecpm, boolean bidding) {
        this.loadedNetwork = network;
        this.loadedEcpm = ecpm;
        this.lastError = null;
    }

    public void recordLoad(R request, String network, Double ecpm, boolean bidding) {
        reportSuccess(request, network, ecpm, bidding);
    }

    public void notifySuccess(R request, String network, Double ecpm, boolean bidding) {
        reportSuccess(request, network, ecpm, bidding);
    }

    public void reportFailure(R request, AdErrorResult error) {
        this.lastError = error;
    }

    public void onBiddingSuccess(R request, T ad) {
        this.bidResult = ad;
    }

    public void reportBidSuccess(R request, T ad) {
        onBiddingSuccess(request, ad);
    }

    public void notifyBidLoaded(R request, T ad) {
        onBiddingSuccess(request, ad);
    }
}
