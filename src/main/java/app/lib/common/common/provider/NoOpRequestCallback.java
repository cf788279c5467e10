package app.lib.common.common.provider;

/** The request callback a module gives when it has no handling of its own. */
public class NoOpRequestCallback implements CardRequestCallback {
}
