package app.ads.camera.module.storage;

/**
 * The ad unit the storage pages show; empty while none is set.
 */
public class StorageAdUnit {
    public static String adUnitId = "";
}
