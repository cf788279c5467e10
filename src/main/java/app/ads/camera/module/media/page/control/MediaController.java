package app.ads.camera.module.media.page.control;

/** Controls the media the cutout editor plays. */
public class MediaController {
}
