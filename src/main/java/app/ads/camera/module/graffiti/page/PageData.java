package app.ads.camera.module.graffiti.page;

/** The data the doodle cutout page is opened with. */
public class PageData {
}
