package app.cutout.main.common.guide.main;

import java.util.HashSet;
import java.util.Set;

/** The templates kept locked for this run by their id. */
public final class FeatureGate {
    public static final Set<String> LOCKED = new HashSet<>();

    private FeatureGate() {
    }

    public static boolean isLocked(String id) {
        return id != null && LOCKED.contains(id);
    }
}
