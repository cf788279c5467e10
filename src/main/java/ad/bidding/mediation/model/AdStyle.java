package ad.bidding.mediation.model;

import java.util.Locale;

/**
 * The form of an ad as the bidding events report it; value is the form's name in the events.
 */
public enum AdStyle {
    DEFAULT,
    NATIVE,
    BANNER,
    INTERSTITIAL,
    REWARD,
    SPLASH;

    public final String value = name().toLowerCase(Locale.ROOT);
    /** The form's number in the mediation layer's events. */
    public final int code = ordinal();
}
