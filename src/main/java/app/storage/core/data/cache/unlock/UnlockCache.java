package app.storage.core.data.cache.unlock;

import app.resource.lock.EventTracker;

/** Whether a resource was unlocked already (recorded in the resource lock database). */
public final class UnlockCache {
    private UnlockCache() {
    }

    public static boolean isCached(int id) {
        return EventTracker.isLocked(String.valueOf(id));
    }
}
