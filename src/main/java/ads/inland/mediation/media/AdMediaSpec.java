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

    /** A full-screen (interstitial) ad, as the interstitial loading dialog names it. */
    public static final AdMediaSpec TYPE_INTER = INTERSTITIAL;
}
