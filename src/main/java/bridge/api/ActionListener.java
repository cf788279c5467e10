package bridge.api;

/**
 * Host side of the page's share request: content, link, title, icon and description.
 */
public interface ActionListener {

    void share(String content, String url, String title, String icon, String description);
}
