package app.editor.camera.module.cutout.panel.style;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The style panel of the cutout editor (entry 22018). */
public class CutoutStyleScreen extends BaseScreen<ScreenMarker> {
    /** Set by the screen tree: always true there. */
    public final boolean enabled;

    public CutoutStyleScreen(boolean enabled) {
        this.enabled = enabled;
    }
}
