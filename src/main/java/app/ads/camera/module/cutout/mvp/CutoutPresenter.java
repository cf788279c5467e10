package app.ads.camera.module.cutout.mvp;

/** The presenter of the cutout edit page. */
public class CutoutPresenter {
}
