package app.bridge.core.api;

/**
 * What a page's calendar and share-link actions ask of the host: add a calendar reminder, and
 * pass on a link to share.
 */
public interface CalendarShareHost {
    /** Adds a calendar reminder; true when it was added. */
    Boolean track(String key, String startTime, String endTime, String title, String content);

    /** Shares a link with its title and description. */
    void report(String title, String description, String url);
}
