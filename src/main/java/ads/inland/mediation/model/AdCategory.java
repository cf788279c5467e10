package ads.inland.mediation.model;

/** What kind of thing a native ad advertises. */
public enum AdCategory {
    DEFAULT,
    APP,
    WEB,
    VIDEO
}
