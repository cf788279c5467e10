package app.ads.camera.module.watermark;

import photo.watermark.PlayConfig;

/**
 * How long a fun effect's saving overlay stays up at least, in seconds.
 */
public final class SavingOverlayDelay {
    private SavingOverlayDelay() {
    }

    public static int getDelaySeconds() {
        return PlayConfig.getLoadingDuration();
    }
}
