package common.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** List helpers of the mediation loaders. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A copy of the items, or an empty list for none. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return items == null ? CollectionsKt.emptyList() : CollectionsKt.toList(items);
    }

    /** The first item, or null when there is none. */
    public static <T> T pick(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }
}
