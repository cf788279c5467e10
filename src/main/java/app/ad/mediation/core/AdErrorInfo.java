package app.ad.mediation.core;

/**
 * A network's load error: its code and message (see ad/mediation/interstitial/core/AdErrorInfo).
 */
public final class AdErrorInfo extends ad.mediation.interstitial.core.AdErrorInfo {
    public AdErrorInfo(String code, String message) {
        super(code, message);
    }
}
