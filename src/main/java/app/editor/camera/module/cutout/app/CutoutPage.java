package app.editor.camera.module.cutout.app;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The cutout page of the cutout editor's screen tree; it stands for the watermark entry. */
public class CutoutPage extends BaseScreen<ScreenMarker> {
}
