package app.editor.camera.module.cutout.panel.tab;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The material tab of the cutout editor (entry 23105). */
public class MaterialTabScreen extends BaseScreen<ScreenMarker> {
    /** The mode it was made for (1 in the screen tree). */
    public final int mode;

    public MaterialTabScreen(int mode) {
        this.mode = mode;
    }
}
