package ads.inland.mediation.request;

/**
 * Adds dismissal to the click and shown callbacks of BaseAdListener.
 */
public interface FullScreenAdListener extends BaseAdListener {
    void onAdDismissed();
}
