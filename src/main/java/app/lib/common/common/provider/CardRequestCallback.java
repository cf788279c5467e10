package app.lib.common.common.provider;

/** The card library's request callback. */
public interface CardRequestCallback {
}
