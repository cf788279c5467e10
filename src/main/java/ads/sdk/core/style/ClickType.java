package ads.sdk.core.style;

/** What a click on a native ad does. */
public enum ClickType {
    NONE,
    LANDING_PAGE,
    DOWNLOAD,
    DIAL
}
