package app.ui.common.media.preview;

import app.ads.camera.module.bridge.EventTrackerKt;

public final class PreviewEventReporter {
    public static final PreviewEventReporter INSTANCE = new PreviewEventReporter();

    /**
     * Passes name and type and leaves all other optional event fields at their defaults.
     */
    public final void report(String name, String type) {

        // the trailing mask marks which optional arguments take their defaults
        EventTrackerKt.logNamedEventDefaults(
                name,
                type,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                2044,
                null);
    }

    public final void track(String name, String type, String category) {
        EventTrackerKt.logEventFullDefaults(
                name,
                type,
                category,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                131064,
                null);
    }
}
