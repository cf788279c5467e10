package app.core.camera.common;

import app.cache.storage.NewcomerCache;

/** Whether the user is a newcomer, as the newcomer cache keeps it. */
public final class NewcomerState {
    public static final NewcomerState Companion = new NewcomerState();

    private NewcomerState() {
    }

    public Boolean isNewcomer() {
        return NewcomerCache.isNewcomer();
    }
}
