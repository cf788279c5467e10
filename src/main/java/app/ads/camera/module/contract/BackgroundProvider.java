package app.ads.camera.module.contract;

/** Gives the cutout edit page its backgrounds. */
public interface BackgroundProvider {
}
