package app.internal.cache.impl;

/** A source of items (ads, requests) made from an ad style; pools and caches are kept per source class. */
public interface StyledItemSource<C extends AdLoadConfig, T> {
    /** Makes an item from the style and tells the callback whether that worked. */
    void execute(C config, CacheLoadListener<T> callback);
}
