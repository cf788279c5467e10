package app.ads.camera.module.feature.cutout.config;

/** The cutout editor's configuration. */
public class CutoutConfig {
}
