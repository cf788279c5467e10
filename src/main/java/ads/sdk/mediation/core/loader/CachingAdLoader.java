package ads.sdk.mediation.core.loader;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** A loader that keeps the ad it loaded for a request, to serve the same request again. */
public interface CachingAdLoader<C, T> {
    T getCached(C request);

    final class DefaultImpls {
        private static final Map<CachingAdLoader<?, ?>, Map<Object, Object>> caches = new WeakHashMap<>();

        private DefaultImpls() {
        }

        static synchronized Map<Object, Object> cacheOf(CachingAdLoader<?, ?> self) {
            return caches.computeIfAbsent(self, k -> new ConcurrentHashMap<>());
        }

        @SuppressWarnings("unchecked")
        public static <C, T> T getCached(CachingAdLoader<C, T> self, C request) {
            return request == null ? null : (T) cacheOf(self).get(request);
        }

        public static <C, T> void putCached(CachingAdLoader<C, T> self, C request, T ad) {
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
