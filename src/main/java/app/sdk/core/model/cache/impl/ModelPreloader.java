package app.sdk.core.model.cache.impl;

import java.util.HashSet;
import java.util.Set;

/** The models of the item kinds made ready before their first use. */
public final class ModelPreloader {
    public static final Set<String> prepared = new HashSet<>();

    private ModelPreloader() {
    }

    public static void prepare(String kind) {
        if (kind != null) {
            prepared.add(kind);
        }
    }
}
