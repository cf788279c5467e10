package app.core.editor.ui.cutout.panel.operation.adapter;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality and string joining as the operation list calls them. */
final class Preconditions {
    private Preconditions() {
    }

    static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    static String joinStrings(String first, String second) {
        return Intrinsics.stringPlus(first, second);
    }
}
