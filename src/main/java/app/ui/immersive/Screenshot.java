package app.ui.immersive;

/** A screenshot handed to ScreenshotGuard.check. */
public class Screenshot {
}
