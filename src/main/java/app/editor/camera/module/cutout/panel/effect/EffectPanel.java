package app.editor.camera.module.cutout.panel.effect;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The remove panel of the cutout editor (entry 22007). */
public class EffectPanel extends BaseScreen<ScreenMarker> {
}
