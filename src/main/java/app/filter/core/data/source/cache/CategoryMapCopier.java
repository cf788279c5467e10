package app.filter.core.data.source.cache;

import java.util.LinkedHashMap;

/** Hands out the category maps as copies, so callers can't change the catalogue's own map. */
public final class CategoryMapCopier {
    private CategoryMapCopier() {
    }

    public static <K, V> LinkedHashMap<K, V> wrap(LinkedHashMap<K, V> map) {
        return new LinkedHashMap<>(map);
    }
}
