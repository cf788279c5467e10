package app.cache.report;

import java.io.File;

/**
 * The patch updater's events and the download's callback types. The events go out through
 * PatchReporter with the device and patch ids it carries.
 */
public final class EventTracker {

    /** A patch on the patch server, as the download needs it: its file's address and MD5. */
    public interface PatchIdentity {
        String getVersion();

        String getPatchId();
    }

    /** Told when the file is downloaded and matches the patch's MD5. */
    public interface FileCallback {
        void onFileReady(File file);
    }

    /** The device and patch ids are known, so checks for patches may start. */
    public static void onIdentityReady() {
        PatchReporter.report("identity", PatchReporter.deviceId);
    }

    /** A scheduled load of the patch updater has run. */
    public static void onScheduledEvent() {
        PatchReporter.report("scheduled_load", null);
    }

    /** The patch that Tinker loaded at this start. */
    public static void trackLoad() {
        PatchReporter.reportSafely("load", PatchReporter.patchTag);
    }
}
