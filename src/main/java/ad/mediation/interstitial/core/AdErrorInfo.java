package ad.mediation.interstitial.core;

/**
 * A network's load error: its code and message.
 */
public class AdErrorInfo {
    public final String code;
    public final String message;

    public AdErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
