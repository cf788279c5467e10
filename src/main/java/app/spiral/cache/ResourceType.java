package app.spiral.cache;

/** Which resource list a spiral-style panel shows, as the effects panel names it (EffectCategory's lists). */
public enum ResourceType {
    SPIRAL,
    EFFECTS,
    MASK,
    FUSION_OLD,
    FUSION_YOUNGER,
    MUTIL_MATERIAL,
    MATERIAL
}
