package app.editor.camera.module.cutout.panel.guide;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The background panel of the cutout editor (entry 22019). */
public class BackgroundConfig extends BaseScreen<ScreenMarker> {
}
