package app.ads.camera.core.storage;

/** Options of the storage volume scan in {@link StorageVolumeScanner}. */
public final class StorageScanOptions {
    /** A reload of the storage paths scans the volumes again at once. */
    public static boolean enabled;
    /** A volume counts as primary when it is not removable, rather than when it is the primary storage directory. */
    public static boolean removableCheck;

    private StorageScanOptions() {
    }

    public static boolean useRemovableCheck() {
        return removableCheck;
    }
}
