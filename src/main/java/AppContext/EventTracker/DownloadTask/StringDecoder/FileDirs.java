package AppContext.EventTracker.DownloadTask.StringDecoder;

/** The first part of the event server's path that app.events.StringDecoder builds; the rest is hidden. */
public final class FileDirs {
    private FileDirs() {
    }

    public static String getHost() {
        return "";
    }
}
