package mediation.config;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Initialization contract taking a context and an optional callback.
 */
public interface MediationSdkInitializer {
    interface Callback {
        void onSuccess();
        void onFailure();
    }

    /**
     * callback may be null when the caller needs no result.
     */
    void initialize(@NonNull Context context, @Nullable Callback callback);
}
