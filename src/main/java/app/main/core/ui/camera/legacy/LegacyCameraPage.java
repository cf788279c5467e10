package app.main.core.ui.camera.legacy;

/**
 * The legacy camera page; only its capture layout is used here, whose enabled state stands for
 * autofocus support when the camera gives no parameters.
 */
public final class LegacyCameraPage {
    private LegacyCameraPage() {
    }

    public interface CaptureLayout {
        boolean isEnabled();
    }
}
