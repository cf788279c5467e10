package app.editor.camera.module.cutout.panel.action;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The action panel of the cutout editor (entry 22025). */
public class ActionCallback extends BaseScreen<ScreenMarker> {
}
