package app.ads.camera.module.cutout.contract;

/** The cutout edit page's view, as its presenter sees it. */
public interface CutoutView {
}
