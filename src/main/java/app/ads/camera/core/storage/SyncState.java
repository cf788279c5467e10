package app.ads.camera.core.storage;

/**
 * Outcomes of the storage's background syncs.
 */
public final class SyncState {
    private SyncState() {
    }

    /** How the VIP/ad settings check ended. */
    public enum AdSettings {
        SUCCESS
    }
}
