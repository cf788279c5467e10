package app.internal.cache.impl;

/** Told when an ad could not be shown. */
public interface AdListener {
    void onFailed();
}
