package app.editor.camera.module.cutout.panel.tab;

import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The tab panel of the cutout editor's cutout and beauty entries (22005, 22006). */
public class TabPanel extends BaseScreen<ScreenMarker> {
    /** The tab it opens on: 4 for the beauty entry 22005, 0 for the cutout entry 22006. */
    public final int tab;

    public TabPanel(int tab) {
        this.tab = tab;
    }
}
