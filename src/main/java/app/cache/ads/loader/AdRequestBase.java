package app.cache.ads.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.bidding.mediation.model.AdStyle;
import ad.mediation.wrapper.AdController;
import ads.inland.mediation.adapter.AdOptions;
import app.cache.ads.adapter.store.AdInfo;

/**
 * A loader of one ad form over its configuration (the second generation of
 * app.cache.loader.AdRequestBase): it binds a loaded controller to the form's result, makes the
 * source tasks and copies the options into a source's parameters.
 */
public abstract class AdRequestBase<Options, Ad> {
    public final Context context;
    public final String adUnitId;
    public final Options options;
    public ResultListener<Ad> listener;

    public AdRequestBase(Context context, String adUnitId, Options options) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    public abstract AdStyle getStyle();

    public abstract Ad bindController(AdController controller);

    public abstract AdSourceTaskV2 createTask(Context context, Options request, @NonNull AdInfo opt);

    public abstract void applyOptions(AdInfo opt, AdOptions ops);

    public void setListener(ResultListener<Ad> listener) {
        this.listener = listener;
    }

    /** Hands a loaded result to the listener, when one is set. */
    public void onResult(Ad result, boolean loadMode) {
        if (listener != null) {
            listener.onResult(result, loadMode);
        }
    }

    /** Whether the loader loads ahead of a show; none does unless it says so. */
    public boolean isPrefetch() {
        return false;
    }

    /** Told each result of a loader. */
    public interface ResultListener<Ad> {
        void onResult(Ad result, boolean loadMode);
    }
}
