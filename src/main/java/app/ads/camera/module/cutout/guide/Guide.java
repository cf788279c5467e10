package app.ads.camera.module.cutout.guide;

import app.cache.util.AppFacade;

/**
 * Whether the guided first run is complete (the user has accepted the privacy terms), after
 * which the app's network SDKs may run.
 */
public final class Guide {
    public static final Guide INSTANCE = new Guide();
    public static final Guide config = INSTANCE;

    private Guide() {
    }

    public final boolean isEnabled() {
        return AppFacade.isAgreed();
    }
}
