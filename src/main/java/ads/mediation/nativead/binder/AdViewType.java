package ads.mediation.nativead.binder;

/**
 * Which part of a native ad a bound view shows.
 */
public enum AdViewType {
    TITLE,
    DESC,
    CTA,
    ICON,
    MEDIA
}
