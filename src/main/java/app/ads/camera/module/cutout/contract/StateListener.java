package app.ads.camera.module.cutout.contract;

/** Told of the cutout edit page's state changes. */
public interface StateListener {
}
