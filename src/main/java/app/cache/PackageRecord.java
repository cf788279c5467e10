package app.cache;

import app.cache7.ConfigView;

/** A release the cloud lists, kept as the stored update record ({@link AppUpdateRecord}) is. */
public class PackageRecord extends AppUpdateRecord {
    public PackageRecord(ConfigView configView) {
        super(configView);
    }
}
