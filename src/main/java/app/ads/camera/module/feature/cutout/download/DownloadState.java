package app.ads.camera.module.feature.cutout.download;

/** The state of the cutout editor's template download. */
public class DownloadState {
}
