package app.editor.camera.module.cutout.panel.option;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The option panel of the cutout editor (entry 22013). */
public class OptionPanel extends BaseScreen<ScreenMarker> {
    /** Set by the screen tree: always true there. */
    public final boolean enabled;

    public OptionPanel(boolean enabled) {
        this.enabled = enabled;
    }
}
