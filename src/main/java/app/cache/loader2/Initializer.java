package app.cache.loader2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter.ThreadMode;

public interface Initializer {
    /**
     * Registers adapters with this initializer
     *
     * @param registry The registry with adapter classes to register in
     */
    @MainThread
    void registerWith(@NonNull AdapterRegistry registry);

    @NonNull
    @MainThread
    ThreadMode initializeThread();
}
