package ads.inland.mediation.adapter.ad;

import ad.mediation.wrapper.AdController;
import ad.mediation.wrapper.ListenerRegistry;

/**
 * Hands a loaded ad's controller to the ad page that is about to open for its placement (the
 * page reads it from {@link ListenerRegistry} by the placement id in its intent), and takes it
 * back when the page could not be opened.
 */
public final class AdEventNotifier {
    private AdEventNotifier() {
    }

    public static void notifyShow(String placementId, AdController controller) {
        ListenerRegistry.put(placementId, controller);
    }

    public static void notifyFailed(String placementId) {
        ListenerRegistry.remove(placementId);
    }
}
