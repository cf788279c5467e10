package app.ads.camera.module.cutout.page.config;

import app.ui.base2.ScreenContract;

/** A screen of the edit page that configures the page; the page resumes it when it is shown. */
public interface ConfigScreen extends ScreenContract {
}
