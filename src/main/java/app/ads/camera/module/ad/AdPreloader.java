package app.ads.camera.module.ad;

import java.util.LinkedHashSet;
import java.util.Set;

/** Placements asked to be loaded ahead; no ad network answers here, so they are only noted. */
public final class AdPreloader {
    public static final Set<String> requested = new LinkedHashSet<>();

    private AdPreloader() {
    }

    public static void preload(String placement) {
        requested.add(placement);
    }
}
