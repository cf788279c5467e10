package ads.inland.mediation.request;

/**
 * Adds skip and time-over events to StringDecoder.
 */
public interface AdSkipCallback extends StringDecoder {
    void onAdSkip();

    void onAdTimeOver();
}
