package app.ads.camera.module.cutout.app;

/** The cutout edit page's edit panel. */
public class EditPanel {
}
