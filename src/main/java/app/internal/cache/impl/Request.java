package app.internal.cache.impl;

/**
 * An item that a cache ({@code loader.ResourceCache}) loads from an ad style and keeps by key;
 * L is the kind of listener that hears of it. A cached item that is no longer loaded is dropped.
 */
public interface Request<L, C extends AdLoadConfig> {
    /** Whether the item is (still) loaded and may be handed out. */
    boolean isLoaded();
}
