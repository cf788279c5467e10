package ads.inland.mediation.request;

/**
 * Error callbacks for each ad stage, each carrying only a message string.
 */
public interface AdEventListener {
    void onAdLoadError(String message);
    void onAdShowError(String message);
    void onAdClickError(String message);
    void onAdCloseError(String message);
}
