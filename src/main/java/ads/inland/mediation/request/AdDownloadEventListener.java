package ads.inland.mediation.request;

/**
 * Error callbacks for each ad stage, each carrying only a message string.
 */
public interface AdDownloadEventListener {
    void onAdLoadError(String message);
    void onAdShowError(String message);
    void onAdClickError(String message);
    void onAdCloseError(String message);

    /** The download ads' install steps, for the object id of the ad; listeners hear what they override. */
    default void onDownloadStart(String oid) {
    }

    default void onDownloadFinished(String oid) {
    }

    default void onDownloadFailed(String oid) {
    }

    default void onInstalled(String oid) {
    }
}
