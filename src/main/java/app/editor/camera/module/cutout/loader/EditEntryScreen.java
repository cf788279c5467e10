package app.editor.camera.module.cutout.loader;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The entry 21004 of the cutout editor. */
public class EditEntryScreen extends BaseScreen<ScreenMarker> {
}
