package app.cache.loader;

import ad.mediation.wrapper.AdEventListener;

/**
 * Declares no members; subclasses supply every AdEventListener method.
 */
public abstract class AbstractStoreLoader implements AdEventListener {
}
