package app.ads.camera.module.cutout.helper;

/** Records the page's actions. */
public class ActionRecorder {
}
