package app.cache.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.mediation.wrapper.AdController;
import ads.inland.mediation.adapter.base.AdInfo;
import ads.inland.mediation.adapter.base.AdSourceBase;
import ads.inland.mediation.request.AdLoadCallback;
import ads.inland.mediation.spec.AdStyle;
import app.cache.core.mediation.MediationTask;

/**
 * The loader of one placement's ads: it keeps the placement's options and the load callback,
 * makes a source task per configured source ({@link #createLoader}) and wraps a loaded
 * controller into the ad its caller holds ({@link #attachController}).
 */
public abstract class AdRequestBase<Options, Ad extends AdSourceBase> {
    public final Context context;
    public final String placementId;
    public final Options options;
    public AdLoadCallback loadCallback;
    public boolean loading;
    public boolean paused;
    public boolean released;

    public AdRequestBase(Context context, String placementId, Options options) {
        this.context = context;
        this.placementId = placementId;
        this.options = options;
    }

    public abstract AdStyle getStyle();

    public abstract Ad attachController(AdController adController);

    public abstract AdSourceTask createLoader(Context context, Options options, @NonNull AdInfo config);

    public abstract void onTaskReady(AdInfo source, MediationTask task);

    public void setLoadCallback(AdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public boolean isLoading() {
        return loading && !released;
    }

    public void pause() {
        paused = true;
    }

    /** Ends the loader: no load runs and the callback is dropped. */
    public void release() {
        released = true;
        loading = false;
        loadCallback = null;
    }
}
