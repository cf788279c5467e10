package app.ads.camera.module.feature.task;

/** Hears the cutout editor's cuts. */
public interface CutoutListener {
}
