/*
 * Folds six fixed age topic names into "age_set" while the age flag is on; every other name passes
 * through unchanged.
 */
package photo.watermark;

import app.config4.FlagConfig;

import kotlin.jvm.internal.Intrinsics;

public final class AgeTopicHelper {
    public static final String toAgeTopic(final String name) {
        return (!FlagConfig.isAgeEnabled() || !isAgeTopic(name)) ? name : "age_set";
    }

    public static final boolean isAgeTopic(final String name) {
        // The match is exact and case-sensitive, and a null name matches none of the six.
        return Intrinsics.areEqual(name, "grow_old") || Intrinsics.areEqual(name, "old_fusion") || Intrinsics.areEqual(name, "old_fusion_v3") || Intrinsics.areEqual(name, "younger") || Intrinsics.areEqual(name, "younger_fusion") || Intrinsics.areEqual(name, "younger_fusion_v3");
    }
}
