package core.runtime.checks;

import kotlin.jvm.internal.Intrinsics;

/** Parameter checks of the gallery album page (kotlin's Intrinsics). */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
