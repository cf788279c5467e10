package app.cache7;

import app.cache5.FileRecord;

/** One file that a cloud reply published, as {@link CacheBroadcaster#getEvents} lists them. */
public class EventTracker {
    public final FileRecord record;

    public EventTracker(FileRecord record) {
        this.record = record;
    }
}
