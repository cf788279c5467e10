package ads.inland.mediation.request;

/**
 * Adds skip and time-over events to InlandAdListener.
 */
public interface AdSkipCallback extends InlandAdListener {
    void onAdSkip();

    void onAdTimeOver();
}
