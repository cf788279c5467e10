package app.editor.camera.module.cutout.panel.toast;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The filter panel of the cutout editor (entry 22021). */
public class CutoutFilterPanelScreen extends BaseScreen<ScreenMarker> {
}
