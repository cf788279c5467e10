package app.base.common.notification.launch;

/** Where a notification-opened page came from: the notice kind, the page to show and the notice's id. */
public class LaunchInfo {
    /** The kind of notice, e.g. "inbackground". */
    public String from;
    /** Whether the opened page may start its own follow-up (e.g. open the editor at once). */
    public boolean enable;
    /** The page the notice opens, e.g. "gallery_page". */
    public String page;
    /** The notice's id (its title). */
    public String id;
}
