package ads.inland.mediation.media;

/**
 * The kind of ad a request asks for.
 */
public enum AdMediaSpec {
    DEFAULT,
    NATIVE,
    INTERSTITIAL,
    REWARD
}
