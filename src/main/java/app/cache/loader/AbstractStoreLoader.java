package app.cache.loader;

import ad.mediation.wrapper.AdControllerListener;

/**
 * Declares no members; subclasses supply every AdControllerListener method.
 */
public abstract class AbstractStoreLoader implements AdControllerListener {
}
