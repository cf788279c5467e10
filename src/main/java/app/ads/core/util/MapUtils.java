/*
 * Null-safe helpers for maps: isEmpty treats null and empty alike, and mapToString builds text
 * from each entry's own toString, in the map's iteration order.
 */
package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static app.ads.camera.module.StringDecryptor.decrypt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;

/**
 * Provides utilities for {@link java.util.Map}.
 */
@RestrictTo(LIBRARY_GROUP)
public final class MapUtils {
    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    @NonNull
    public static String mapToString(@Nullable Map<?, ?> map) {
        if (isEmpty(map)) {
            return decrypt("Ghc=");
        }
        Iterator<?> it = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder(decrypt("Gg=="));
        // The first flag puts the decoded separator only between entries, never before the first
        // or after the last, so a map of two entries gets exactly one.
        for (boolean first = true; it.hasNext(); ) {
            if (!first) {
                sb.append(decrypt("TUo="));
            }
            first = false;
            sb.append(it.next());
        }
        return sb.append('}').toString();
    }
}
