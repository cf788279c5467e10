package app.camera.module.photo.spiral.data.cache;

/** The names the spiral data store (SpiralDataManager.get) keeps resource groups under. */
public final class SpiralKeys {
    /** The age set: resources grouped by age name ("30岁"). */
    public static final String AGE_SET = "age_set";

    private SpiralKeys() {
    }
}
