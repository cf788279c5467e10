package app.spiral.cache;

/**
 * Which resource list a spiral-style panel shows; SPIRAL, EFFECTS and MASK are edit overlays, the
 * others face-fusion material lists.
 */
public enum EffectCategory {
    SPIRAL,

    EFFECTS,

    MASK,

    FUSION_OLD,

    FUSION_YOUNGER,

    MUTIL_MATERIAL,

    MATERIAL
}
