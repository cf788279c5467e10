package ad.mediation.interstitial.facade;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.mediation.interstitial.core.util.FacadeLoadHandle;
import ads.core.AdLoadListener;
import kotlin.jvm.functions.Function0;

/**
 * A facade loader: it loads an ad of request type R for a host through the network source that
 * a mediation SDK adapter installs for its kind ({@link #setSource}); with none, the load fails at
 * once. An ad loaded without being shown at once is kept for the host until it is taken.
 */
public abstract class HostLoader<R, T> {

    /** A network side of a kind of facade ad. */
    public interface Source<R, T> {
        void load(Object host, R request, AdLoadListener<T> listener);
    }

    private static final Map<Class<?>, Source<?, ?>> SOURCES = new ConcurrentHashMap<>();
    private static final Map<List<Object>, Object> KEPT = new ConcurrentHashMap<>();

    public static void setSource(Class<? extends HostLoader<?, ?>> kind, Source<?, ?> source) {
        if (source == null) {
            SOURCES.remove(kind);
        } else {
            SOURCES.put(kind, source);
        }
    }

    @SuppressWarnings("unchecked")
    public FacadeLoadHandle load(Object host, Function0<R> request, boolean autoDisplay, AdLoadListener<T> listener) {
        final AtomicBoolean cancelled = new AtomicBoolean();
        Source<R, T> source = (Source<R, T>) SOURCES.get(getClass());
        final List<Object> key = Arrays.asList(getClass(), host);
        if (source == null) {
            listener.onFailure();
        } else {
            source.load(host, request.invoke(), new AdLoadListener<T>() {
                @Override
                public void onSuccess(T ad) {
                    if (cancelled.get()) {
                        return;
                    }
                    if (!autoDisplay) {
                        KEPT.put(key, ad);
                    }
                    listener.onSuccess(ad);
                }

                @Override
                public void onFailure() {
                    if (!cancelled.get()) {
                        listener.onFailure();
                    }
                }
            });
        }
        return () -> cancelled.set(true);
    }

    /** Loads an ad for the host to keep. */
    public void start(Object host, Function0<R> request) {
        load(host, request, false, new AdLoadListener<T>() {
            @Override
            public void onSuccess(T ad) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** The ad kept for the host, taken from the keep; null when none is. */
    public Object find(Object host) {
        return KEPT.remove(Arrays.asList(getClass(), host));
    }

    public boolean isLoaded(Object host) {
        return KEPT.containsKey(Arrays.asList(getClass(), host));
    }
}
