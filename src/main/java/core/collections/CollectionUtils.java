package core.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers of the gallery album page (kotlin's collection functions). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
