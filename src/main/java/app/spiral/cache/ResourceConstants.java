package app.spiral.cache;

/**
 * Group kinds of the resource lists that {@link SpiralDataManager} loads from a prepared source.
 */
public final class ResourceConstants {
    /** Materials of the magic face effects, grouped by the effect they belong to. */
    public static final EffectCategory MATERIAL_MAGIC = EffectCategory.MATERIAL;

    private ResourceConstants() {
    }
}
