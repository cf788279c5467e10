package app.ads.camera.module.cutout.edit.menu;

/** The cutout edit page's menu. */
public class MenuController {
}
