package ads.inland.mediation.spec;

/**
 * The form an ad is created in; DEFAULT leaves the choice to the ad source.
 */
public enum AdStyle {
    DEFAULT,
    NATIVE,
    BANNER,
    INTERSTITIAL,
    REWARD,
    SPLASH,
    FULL_SCREEN_VIDEO,
    DRAW,
    EXPRESS,
    FULL_SCREEN,
    REWARD_VIDEO,
    EXPRESS_INTERSTITIAL,
    NATIVE_EXPRESS,
    NATIVE_SPLASH
}
