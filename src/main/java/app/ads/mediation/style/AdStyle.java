package app.ads.mediation.style;

/**
 * The kind of ad a load asks for, as the loader picks its callback: FIRST to THIRD are native
 * kinds, FOURTH an event (full-screen) ad, FIFTH a dialog ad, SIXTH a splash.
 */
public enum AdStyle {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH
}
