package ad.mediation.interstitial;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import app.ad.sdk.core.MediationAd;
import app.image.core.Cancelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loaded mediation ads of one kind, kept under a cache key until they are taken. At most one load
 * runs per key: a preload that finds a ready ad or a running load does nothing, and a caller that
 * asks while a load runs waits for it. The one waiting caller of a key gets the ad the load
 * delivers; with nobody waiting, the ad is kept for the next caller. Callbacks run on the main
 * thread.
 */
final class KeyedAdCache<T extends MediationAd<?, ?>> {

    /** Loads one ad through the ads layer; exactly one of the callbacks runs, on the main thread. */
    interface Loader<T> {
        void load(Function1<? super T, Unit> onLoaded, Function0<Unit> onFailed);
    }

    /** A caller waiting for the running load of its key. */
    private static final class Waiter<T> {
        final Function1<? super T, Unit> onLoaded;
        final Function0<Unit> onFailed;

        Waiter(Function1<? super T, Unit> onLoaded, Function0<Unit> onFailed) {
            this.onLoaded = onLoaded;
            this.onFailed = onFailed;
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, T> loaded = new HashMap<>();
    private final Map<String, Boolean> loading = new HashMap<>();
    private final Map<String, Waiter<T>> waiters = new HashMap<>();

    /** A ready ad is cached under {@code key}; an expired or shown one is dropped here. */
    synchronized boolean contains(String key) {
        T ad = loaded.get(key);
        if (ad == null) {
            return false;
        }
        if (!ad.isAdReady()) {
            loaded.remove(key);
            ad.destroy();
            return false;
        }
        return true;
    }

    synchronized boolean isLoading(String key) {
        return Boolean.TRUE.equals(loading.get(key));
    }

    /** Takes the ready ad of {@code key} out of the cache; null when there is none. */
    synchronized T take(String key) {
        return contains(key) ? loaded.remove(key) : null;
    }

    /** Loads an ad for {@code key} into the cache unless one is ready or a load is running. */
    void preload(String key, Loader<T> loader) {
        synchronized (this) {
            if (contains(key) || isLoading(key)) {
                return;
            }
            loading.put(key, Boolean.TRUE);
        }
        loader.load(ad -> {
            onLoaded(key, ad);
            return Unit.INSTANCE;
        }, () -> {
            onFailed(key);
            return Unit.INSTANCE;
        });
    }

    /**
     * Hands the ad of {@code key} to {@code onLoaded}: the cached one at once, else the one of the
     * running load when it lands; with no load running, a new load starts when
     * {@code loadIfMissing}, and otherwise {@code onFailed} runs at once. Cancelling stops the
     * waiting only: a running load still fills the cache.
     */
    Cancelable fetchOrLoad(String key, Loader<T> loader, boolean loadIfMissing,
                           Function1<? super T, Unit> onLoaded, Function0<Unit> onFailed) {
        T cached = take(key);
        if (cached != null) {
            onLoaded.invoke(cached);
            return Cancelable.COMPANION.getEmpty();
        }
        Waiter<T> replaced;
        final Waiter<T> waiter = new Waiter<>(onLoaded, onFailed);
        synchronized (this) {
            if (!isLoading(key) && !loadIfMissing) {
                waiter.onFailed.invoke();
                return Cancelable.COMPANION.getEmpty();
            }
            replaced = waiters.put(key, waiter);
        }
        if (replaced != null) {
            replaced.onFailed.invoke();
        }
        preload(key, loader);
        return () -> {
            synchronized (KeyedAdCache.this) {
                if (waiters.get(key) == waiter) {
                    waiters.remove(key);
                }
            }
        };
    }

    private void onLoaded(String key, T ad) {
        Waiter<T> waiter;
        synchronized (this) {
            loading.remove(key);
            waiter = waiters.remove(key);
            if (waiter == null) {
                T old = loaded.put(key, ad);
                if (old != null && old != ad) {
                    old.destroy();
                }
            }
        }
        if (waiter != null) {
            deliver(() -> waiter.onLoaded.invoke(ad));
        }
    }

    private void onFailed(String key) {
        Waiter<T> waiter;
        synchronized (this) {
            loading.remove(key);
            waiter = waiters.remove(key);
        }
        if (waiter != null) {
            deliver(waiter.onFailed::invoke);
        }
    }

    private static void deliver(Runnable callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run();
        } else {
            MAIN.post(callback);
        }
    }
}
