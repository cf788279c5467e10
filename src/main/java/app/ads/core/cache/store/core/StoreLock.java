package app.ads.core.cache.store.core;

/**
 * The monitor that the page store's repositories take while they create their single instance.
 */
public final class StoreLock {
    private StoreLock() {
    }
}
