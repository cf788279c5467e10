package app.ads.camera.module.feature.task;

/** The download task the cutout editor works on (its base's type). */
public class DownloadTask {
}
