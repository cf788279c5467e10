package app.ads.mediation.layer;

import androidx.annotation.NonNull;

/** A layer of ad loads: each layer loads once and tells its callback of a result or a failure. */
public final class Layers {
    private Layers() {
    }

    /** One loadable layer, answering with a result R or a failure F. */
    public interface Layer<R, F> {
        @NonNull
        Layer<? extends R, ? extends F> copy();

        int getBookId();

        void load(@NonNull Callback<? super R, ? super F> callback, boolean flag);
    }

    /** Hears a layer's outcome. */
    public interface Callback<R, F> {
        void onSuccess(@NonNull Layer<?, ?> layer, R result);

        void onFailure(@NonNull Layer<?, ?> layer, F failure);
    }
}
