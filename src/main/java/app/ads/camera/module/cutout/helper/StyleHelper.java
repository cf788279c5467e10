package app.ads.camera.module.cutout.helper;

/** The page's styles. */
public class StyleHelper {
}
