/*
 * Chooses which AdProvider implementation handles a feature type string, building a new instance
 * on every call.
 */
package photo.watermark;

public final class FusionTypeKt {
    /**
     * The age-related types get AgeTopicProvider. Every other value, including null, falls back to
     * FusionFilterBuilder.
     */
    public static AdProvider fusionTypeOf(String type) {
        if (type != null) {
            // Matching is exact and case-sensitive, so "Younger" gets FusionFilterBuilder.
            switch (type) {
                case "grow_old":
                case "old_fusion":
                case "old_fusion_v3":
                case "younger_fusion":
                case "younger_fusion_v3":
                case "age_set":
                case "younger":
                    return new AgeTopicProvider();
            }
        }
        return new FusionFilterBuilder();
    }

    /**
     * Same result as fusionTypeOf.
     */
    public static AdProvider of(String type) {
        return fusionTypeOf(type);
    }
}
