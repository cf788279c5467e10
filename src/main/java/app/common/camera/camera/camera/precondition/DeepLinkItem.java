package app.common.camera.camera.camera.precondition;

/**
 * An item that leads somewhere when tapped (a banner's promotion): a web page or one of the app's
 * own links. The tracker reports which of the two it is and where it leads.
 */
public interface DeepLinkItem {
    /** Whether the item leads to a web page rather than an app link. */
    boolean isUrl();

    /** Whether the item carries a link at all. */
    boolean hasDeepLink();

    String getDeepLink();
}
