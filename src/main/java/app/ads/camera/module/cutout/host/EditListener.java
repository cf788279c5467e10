package app.ads.camera.module.cutout.host;

/** Listens to the edits of a cutout editor. */
public interface EditListener {
}
