package app.editor.camera.module.cutout.panel.download;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The download panel of the cutout editor (entry 23106). */
public class DownloadPanelScreen extends BaseScreen<ScreenMarker> {
    /** The mode it was made for (5 in the screen tree). */
    public final int mode;

    public DownloadPanelScreen(int mode) {
        this.mode = mode;
    }
}
