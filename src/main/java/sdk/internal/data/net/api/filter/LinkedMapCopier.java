package sdk.internal.data.net.api.filter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedMapCopier {

    /**
     * Returns a new LinkedHashMap with the same entries in the same iteration order; keys and
     * values are shared, not copied.
     */
    public static final <K, V> LinkedHashMap<K, V> copy(LinkedHashMap<K, V> $this$copy) {
        Intrinsics.checkNotNullParameter($this$copy, "<this>");
        LinkedHashMap<K, V> linkedHashMap = new LinkedHashMap<>();

        for (Map.Entry<K, V> entry : $this$copy.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        return linkedHashMap;
    }

}
