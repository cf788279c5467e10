package ads.sdk.mediation.core.loader;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** A loader that keeps the ad it loaded for a request, to serve the same request again. */
public interface Callback2<C, T> {
    T getCached(C request);

    final class DefaultImpls {
        private static final Map<Callback2<?, ?>, Map<Object, Object>> caches = new WeakHashMap<>();

        private DefaultImpls() {
        }

        static synchronized Map<Object, Object> cacheOf(Callback2<?, ?> self) {
            return caches.computeIfAbsent(self, k -> new ConcurrentHashMap<>());
        }

        @SuppressWarnings("unchecked")
        public static <C, T> T getCached(Callback2<C, T> self, C request) {
            return request == null ? null : (T) cacheOf(self).get(request);
        }

        public static <C, T> void putCached(Callback2<C, T> self, C request, T ad) {
            if (request == null) {
                return;
            }
            if (ad == null) {
                cacheOf(self).remove(request);
            } else {
                cacheOf(self).put(request, ad);
            }
        }
    }
}
