package kit.lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the face effects. */
public final class AdListUtils {
    private AdListUtils() {
    }

    /** The element at {@code index}, or null when the list is shorter. */
    public static <T> T getItem(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The picture at {@code index}, or null when the list is shorter (the album list presenter's name). */
    public static <T> T getPicture(List<? extends T> list, int index) {
        return getItem(list, index);
    }
}
