package ads.inland.mediation.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Initialises one ad network's SDK; {@link ads.sdk.core.init.Initializers} runs it once per process. */
public interface AdNetworkInitializer {

    /** Told whether the network's SDK is ready. */
    interface Companion {
        void onSuccess();

        void onFailure();
    }

    /** The same callback, under the names some adapters use. */
    interface InitCallback extends Companion {
    }

    interface InitListener extends Companion {
    }

    void initialize(@NonNull Context context, @Nullable Companion listener);
}
