package ads.sdk.core.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ads.inland.mediation.config.AdNetworkInitializer;

/**
 * Runs one network initializer at most once: the first call starts it, later calls wait for its
 * outcome; after a failure the next call tries again. Callbacks run on the main thread.
 */
public final class BaseInitializer {

    /** Told whether the network's SDK is ready. */
    public interface InitCallback extends AdNetworkInitializer.Companion {
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AdNetworkInitializer initializer;
    private final List<AdNetworkInitializer.Companion> waiting = new ArrayList<>();
    private boolean running;
    private boolean initialized;

    BaseInitializer(@NonNull AdNetworkInitializer initializer) {
        this.initializer = initializer;
    }

    public AdNetworkInitializer getInitializer() {
        return initializer;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    /** Starts the initialisation if it has not succeeded yet. */
    public void initialize(@NonNull Context context) {
        initialize(context, null);
    }

    /** The same as {@link #initialize(Context)}. */
    public void init(@NonNull Context context) {
        initialize(context, null);
    }

    /** Starts the initialisation ahead of the first load; the same as {@link #initialize(Context)}. */
    public void preInit(@NonNull Context context) {
        initialize(context, null);
    }

    public void initialize(@NonNull Context context, @Nullable AdNetworkInitializer.Companion callback) {
        boolean start;
        synchronized (this) {
            if (initialized) {
                if (callback != null) {
                    MAIN.post(callback::onSuccess);
                }
                return;
            }
            if (callback != null) {
                waiting.add(callback);
            }
            start = !running;
            running = true;
        }
        if (!start) {
            return;
        }
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        Runnable run = () -> {
            try {
                initializer.initialize(appContext, new AdNetworkInitializer.Companion() {
                    @Override
                    public void onSuccess() {
                        finish(true);
                    }

                    @Override
                    public void onFailure() {
                        finish(false);
                    }
                });
            } catch (Throwable e) {
                finish(false);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            run.run();
        } else {
            MAIN.post(run);
        }
    }

    private void finish(boolean success) {
        final List<AdNetworkInitializer.Companion> callbacks;
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            initialized = success;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        MAIN.post(() -> {
            for (AdNetworkInitializer.Companion callback : callbacks) {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        });
    }
}
