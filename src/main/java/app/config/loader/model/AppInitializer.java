package app.config.loader.model;

import app.cache.util.AppFacade;

/**
 * Decides whether the consent-bound part of the start-up may run: only once the user has
 * accepted the privacy terms.
 */
public final class AppInitializer {
    public final boolean isEnabled() {
        return AppFacade.isAgreed();
    }
}
