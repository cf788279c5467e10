package app.ads.camera.module.cutout.edit.base;

/** A download the cutout edit page waits for. */
public class DownloadTask {
}
