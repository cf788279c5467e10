package app.core.module.editor.ads.remote;

import java.util.HashSet;
import java.util.Set;

/** The remote switches of the editor's ad placements; a placement is off until it is switched on. */
public final class AdsConfig {
    private static final AdsConfig INSTANCE = new AdsConfig();

    public final Set<String> enabled = new HashSet<>();

    private AdsConfig() {
    }

    public static AdsConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String placement) {
        return enabled.contains(placement);
    }
}
