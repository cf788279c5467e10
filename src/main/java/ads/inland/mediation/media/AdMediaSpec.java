package ads.inland.mediation.media;

/**
 * The kind of ad a request asks for.
 */
public enum AdMediaSpec {
    DEFAULT,
    NATIVE,
    INTERSTITIAL,
    REWARD;

    /** The default kind, as the placement loaders name it. */
    public static final AdMediaSpec TYPE_DEFAULT = DEFAULT;
}
