package app.ads.camera.module.storage;

/** Whether the face resource store has its base info (StorageInitializer has run). */
public final class RewardInfo {
    public static volatile boolean ready;

    private RewardInfo() {
    }

    public static boolean isReady() {
        return ready;
    }
}
