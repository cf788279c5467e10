package ads.core;

import android.app.Activity;
import android.content.Context;

import app.ad.sdk.core.AdRequestInfo;
import app.image.core.Cancelable;
import app.mediation.bridge.AdUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A network loader that loads with any context (the GroMore native loader's generation of
 * {@link ActivityBoundLoader}); an activity it is handed is its context. In a bidding round
 * ({@link #shouldFallback}) the loaded ad is published as its bid instead of told to the listener.
 */
public abstract class ContextBoundLoader<R extends AdRequestInfo, T> extends ActivityBoundLoader<R, T> {

    public abstract void load(Context context, R request, AdLoadListener<T> listener);

    @Override
    public void doLoad(Activity activity, R request, AdLoadListener<T> listener) {
        load((Context) activity, request, listener);
    }

    /** Runs the callback once the mediation SDK's settings are there. */
    public Cancelable startLoad(Function0<Unit> callback) {
        return AdUtilsKt.awaitConfig(callback);
    }

    @Override
    public Cancelable fetchSettings(Function0<Unit> callback) {
        return startLoad(callback);
    }

    public String getDisplayName() {
        return getLogTag();
    }

    @Override
    public String getAdapterName() {
        return getDisplayName();
    }

    public boolean shouldFallback() {
        return isBidding();
    }

    public String buildTag(R request) {
        return getRequestTag(request);
    }

    public void notifyFailure(R request, AdErrorResult error) {
        reportFailure(request, error);
    }

    public void publish(R request, T ad) {
        onBiddingSuccess(request, ad);
    }
}
