package app.cache;

import app.cache7.ConfigView;

/** A release the cloud lists, kept as the stored update record ({@link EventTracker}) is. */
public class PackageRecord extends EventTracker {
    public PackageRecord(ConfigView configView) {
        super(configView);
    }
}
