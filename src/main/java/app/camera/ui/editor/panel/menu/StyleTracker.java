package app.camera.ui.editor.panel.menu;

import app.camera.ui.editor.panel.TapItem;
import app.camera.ui.editor.panel.menu.event.EventTracker;

/** The panel's style tracker. */
public class StyleTracker extends EventTracker {
    public StyleTracker(TapItem host) {
        super(host);
    }
}
