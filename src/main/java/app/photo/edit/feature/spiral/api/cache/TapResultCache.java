package app.photo.edit.feature.spiral.api.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The tap feature's server answers kept while its screen is open (by request); TapSplitter.release
 * drops them.
 */
public final class TapResultCache {
    public static final Companion Companion = new Companion();

    private TapResultCache() {
    }

    public static final class Companion {
        private final Map<String, Object> results = new HashMap<>();

        private Companion() {
        }

        public synchronized void clear() {
            results.clear();
        }
    }
}
