package sync;

/**
 * Why the synchronizer loads its caches: an immediate flag refreshes every cache first, a forced
 * one loads the caches that only load when asked.
 */
public final class SyncReason {
    public static final SyncReason INIT = new SyncReason("INIT", false, false);
    public static final SyncReason MANUAL_CHECK_APP_UPDATE = new SyncReason("MANUAL_CHECK_APP_UPDATE", false, true);

    public final String name;
    public final boolean immediate;
    public final boolean force;

    public SyncReason(String name, boolean immediate, boolean force) {
        this.name = name;
        this.immediate = immediate;
        this.force = force;
    }

    @Override
    public String toString() {
        return name;
    }
}
