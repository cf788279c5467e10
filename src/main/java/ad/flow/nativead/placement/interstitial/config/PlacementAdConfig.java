package ad.flow.nativead.placement.interstitial.config;

import ad.flow.nativead.NetworkException;

/** The placements' ad settings: a placement's ad unit (its url) and title. */
public final class PlacementAdConfig {
    private static final PlacementAdConfig CONFIG = new PlacementAdConfig();

    private PlacementAdConfig() {
    }

    public static PlacementAdConfig getConfig() {
        return CONFIG;
    }

    /** The ad unit that serves the placement, as the placement mapping gives it. */
    public String getUrl(String placementId) {
        return NetworkException.getInstance().getContext().encrypt(placementId);
    }

    /** The placement's title: its id. */
    public String getTitle(String placementId) {
        return placementId == null ? "" : placementId;
    }
}
