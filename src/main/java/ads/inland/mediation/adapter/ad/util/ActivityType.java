package ads.inland.mediation.adapter.ad.util;

/**
 * The kinds of full-screen host activity that {@link ActivityRouter} resolves; {@code code} is the
 * type sent with the router's tracking event.
 */
public enum ActivityType {
    INTERSTITIAL(1),
    NATIVE(2),
    SPLASH(3),
    REWARD(4);

    public final int code;

    ActivityType(int code) {
        this.code = code;
    }
}
