package ads.inland.mediation.model;

/** What a click on a native ad does. */
public enum AdAction {
    DEFAULT,
    LANDING_PAGE,
    DOWNLOAD,
    DEEP_LINK,
    DIAL
}
