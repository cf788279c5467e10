package ads.inland.mediation.request;

/**
 * Adds dismissal to the base click and shown callbacks.
 */
public interface AdDismissListener extends BaseAdListener {
    void onAdDismissed();
}
