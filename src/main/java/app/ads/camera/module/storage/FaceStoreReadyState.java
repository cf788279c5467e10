package app.ads.camera.module.storage;

/** Whether the face resource store has its base info (StorageInitializer has run). */
public final class FaceStoreReadyState {
    public static volatile boolean ready;

    private FaceStoreReadyState() {
    }

    public static boolean isReady() {
        return ready;
    }
}
