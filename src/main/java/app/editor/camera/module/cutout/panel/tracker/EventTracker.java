package app.editor.camera.module.cutout.panel.tracker;

import app.editor.camera.module.cutout.loader.ApiResult;
import app.ui.base2.BaseScreen;
import app.ui.screen.ScreenMarker;

/** The tracked entry 21001 of the cutout editor. */
public class EventTracker extends BaseScreen<ScreenMarker> {
    /** The screen tree that made it. */
    public final ApiResult screens;

    public EventTracker(ApiResult screens) {
        this.screens = screens;
    }
}
