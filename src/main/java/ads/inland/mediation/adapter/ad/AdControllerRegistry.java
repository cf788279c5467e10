package ads.inland.mediation.adapter.ad;

import ad.mediation.wrapper.AdController;

/**
 * Registers a loaded ad's controller for the ad page about to open for its placement, and takes
 * it back when the page could not be opened; the same as {@link AdEventNotifier}.
 */
public final class AdControllerRegistry {
    private AdControllerRegistry() {
    }

    public static void register(String placementId, AdController controller) {
        AdEventNotifier.notifyShow(placementId, controller);
    }

    public static void reportError(String placementId) {
        AdEventNotifier.notifyFailed(placementId);
    }
}
