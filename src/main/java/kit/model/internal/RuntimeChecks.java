package kit.model.internal;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the names the face effects call. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
