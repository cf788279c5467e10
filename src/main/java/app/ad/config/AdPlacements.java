package app.ad.config;

import app.ad.util.AdPlacementUtils;

/** The two native ad placements of the grid pages (slots 43 and 44). */
public final class AdPlacements {
    public static final String PLACEMENT_FIRST = AdPlacementUtils.getPlacementName(43);
    public static final String PLACEMENT_SECOND = AdPlacementUtils.getPlacementName(44);

    private AdPlacements() {
    }
}
