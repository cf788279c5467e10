package app.filter.adjust;

import app.editor.camera.module.cutout.loader.ApiResult;
import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The adjust panel of the cutout editor (entry 22022). */
public class FilterAdjustPanel extends BaseScreen<ScreenMarker> {
    /** The screen tree that made it. */
    public final ApiResult screens;

    public FilterAdjustPanel(ApiResult screens) {
        this.screens = screens;
    }
}
